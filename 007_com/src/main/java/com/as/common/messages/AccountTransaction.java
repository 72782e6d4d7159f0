package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** AccountTransaction: plain data carried to and from the server, with the fields its callers set and read. */
public class AccountTransaction implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector description;
	private Object debit;
	private Object credit;
	private long accountId;

	public Vector getDescription()
	{
		return description;
	}

	public Object getDebit()
	{
		return debit;
	}

	public Object getCredit()
	{
		return credit;
	}

	public long getAccountId()
	{
		return accountId;
	}
}
