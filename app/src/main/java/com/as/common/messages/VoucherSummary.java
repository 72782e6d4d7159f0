package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** VoucherSummary: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherSummary implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private Object date;
	private Object rows;

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setDate(Object date)
	{
		this.date = date;
	}

	public void setRows(Object rows)
	{
		this.rows = rows;
	}
}
