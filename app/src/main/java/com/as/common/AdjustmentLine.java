package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** AdjustmentLine: plain data carried to and from the server, with the fields its callers set and read. */
public class AdjustmentLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal debit;
	private BigDecimal credit;
	private int type;

	public BigDecimal getDebit()
	{
		return debit;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public int getType()
	{
		return type;
	}
}
