package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** BillDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class BillDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private Object billNo;
	private Date dueDate;
	private Date date;

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getBillNo()
	{
		return billNo;
	}

	public Date getDueDate()
	{
		return dueDate;
	}

	public Date getDate()
	{
		return date;
	}
}
