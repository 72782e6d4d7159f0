/*
 * Records a visit: date, time, department, amount, row count and a telephonic flag, each set and
 * read through its accessors, while ipNumber and the visit type have only getters.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.util.Date;

/** Visit: plain data carried to and from the server, with the fields its callers set and read. */
public class Visit implements Serializable
{
	private Object ipNumber;

	/**
	 * Null until setAmount is called.
	 */
	private java.math.BigDecimal amount;

	private static final long serialVersionUID = 1L;

	private boolean telephonic;
	private String department;
	/**
	 * This class has no setter for it, so after plain construction it stays 0.
	 */
	private int visitType;
	private int rows;
	private Object oldName;
	private Object time;
	/**
	 * setDate stores the caller's Date itself and getDate returns it, so later changes to that
	 * object show here.
	 */
	private Date date;

	public boolean isTelephonic()
	{
		return telephonic;
	}

	public String getDepartment()
	{
		return department;
	}

	public int getVisitType()
	{
		return visitType;
	}

	public int getRows()
	{
		return rows;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public Object getTime()
	{
		return time;
	}

	public Date getDate()
	{
		return date;
	}

	public java.math.BigDecimal getAmount()
	{
		return amount;
	}

	public Object getIpNumber()
	{
		return ipNumber;
	}

	public void setTelephonic(boolean telephonic)
	{
		this.telephonic = telephonic;
	}

	public void setDepartment(String department)
	{
		this.department = department;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setTime(Object time)
	{
		this.time = time;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setAmount(java.math.BigDecimal amount)
	{
		this.amount = amount;
	}
}
