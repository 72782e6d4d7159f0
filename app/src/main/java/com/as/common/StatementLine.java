/*
 * Holds one statement line: label, date, issued and received values, amount, description and
 * balance, each with a setter and a getter. Issued, received and date are untyped Object, so
 * callers convert them before use. The balance is a String, so it holds text and no running
 * balance is computed from the amount here.
 */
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
	/**
	 * A BigDecimal, unlike balance, so this is the one value here fit for exact sums.
	 */
	private BigDecimal amount;
	private String description;
	private String balance;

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

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setBalance(String balance)
	{
		this.balance = balance;
	}

	public String getLabel()
	{
		return label;
	}

	public Object getIssued()
	{
		return issued;
	}

	public Object getReceived()
	{
		return received;
	}

	public Object getDate()
	{
		return date;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getDescription()
	{
		return description;
	}

	public String getBalance()
	{
		return balance;
	}
}
