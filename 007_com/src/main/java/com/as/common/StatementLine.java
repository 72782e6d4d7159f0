package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** StatementLine: plain data carried to and from the server, with the fields its callers set and read. */
public class StatementLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String label;
	private Object issued;
	private Object received;
	private Object date;
	private BigDecimal amount;

	public void setLabel(String label)
	{
		this.label = label;
	}

	public void setIssued(Object issued)
	{
		this.issued = issued;
	}

	public void setReceived(Object received)
	{
		this.received = received;
	}

	public void setDate(Object date)
	{
		this.date = date;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}
}
