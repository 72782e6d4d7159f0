package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** AdjustmentEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class AdjustmentEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object cessDebit;
	private Object cessCredit;
	private BigDecimal amount;
	private Object credit;
	private Object debit;

	public Object getCessDebit()
	{
		return cessDebit;
	}

	public Object getCessCredit()
	{
		return cessCredit;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getCredit()
	{
		return credit;
	}

	public Object getDebit()
	{
		return debit;
	}

	public void setDebit(Object debit)
	{
		this.debit = debit;
	}

	public void setCredit(Object credit)
	{
		this.credit = credit;
	}
}
