package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** VoucherTransaction: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherTransaction implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Narration narration;
	private Object drCr;
	private BigDecimal amount;
	private long accountId;

	public Narration getNarration()
	{
		return narration;
	}

	public Object getDrCr()
	{
		return drCr;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getAccountId()
	{
		return accountId;
	}
}
