package com.as.common.messages;

import java.io.Serializable;

/** TdsDeductionLine: plain data carried to and from the server, with the fields its callers set and read. */
public class TdsDeductionLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long amount;
	private long deductedAmount;

	public void setAmount(long amount)
	{
		this.amount = amount;
	}

	public void setDeductedAmount(long deductedAmount)
	{
		this.deductedAmount = deductedAmount;
	}
}
