package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** TaxGroupEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxGroupEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private long categoryId;
	private long taxGroupId;

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public long getTaxGroupId()
	{
		return taxGroupId;
	}
}
