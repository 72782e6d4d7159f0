package com.as.common.messages;

import com.as.common.Period;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/** Receipt: plain data carried to and from the server, with the fields its callers set and read. */
public class Receipt implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector items;
	private Object totalBalance;
	private Object receiptNo;
	private Object oldName;
	private BigDecimal amount;
	private Period period;
	private Object id;
	private Object date;

	public Vector getItems()
	{
		return items;
	}

	public Object getTotalBalance()
	{
		return totalBalance;
	}

	public Object getReceiptNo()
	{
		return receiptNo;
	}

	public Object getOldName()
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

	public Object getDate()
	{
		return date;
	}
}
