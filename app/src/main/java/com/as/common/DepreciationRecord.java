package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** DepreciationRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class DepreciationRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object ledgerId;
	private BigDecimal balance;

	public Object getLedgerId()
	{
		return ledgerId;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}
}
