/*
 * A serializable receipt record, not a Message, holding number, date, amount, total balance,
 * Period and its lines in a raw Vector. Each field has only a getter here, and none is validated
 * or derived.
 */
package com.as.common.messages;

import com.as.common.Period;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/** Receipt: plain data carried to and from the server, with the fields its callers set and read. */
public class Receipt implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Returned as the stored Vector, so edits made through getItems change this receipt.
	 */
	private Vector items;
	private BigDecimal totalBalance;
	private Object receiptNo;
	private String oldName;
	private BigDecimal amount;
	private Period period;
	private Object id;
	private java.util.Date date;

	public Vector getItems()
	{
		return items;
	}

	public BigDecimal getTotalBalance()
	{
		return totalBalance;
	}

	public Object getReceiptNo()
	{
		return receiptNo;
	}

	public String getOldName()
	{
		return oldName;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Period getPeriod()
	{
		return period;
	}

	public Object getId()
	{
		return id;
	}

	public java.util.Date getDate()
	{
		return date;
	}
}
