package com.as.common;

import java.io.Serializable;

/** AdjustmentLine: plain data carried to and from the server, with the fields its callers set and read. */
public class AdjustmentLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object debit;
	private Object credit;
	private int type;

	public Object getDebit()
	{
		return debit;
	}

	public Object getCredit()
	{
		return credit;
	}

	public int getType()
	{
		return type;
	}
}
