package com.as.common.messages;

import com.as.common.Department;
import java.io.Serializable;
import java.util.Date;

/** Visit: plain data carried to and from the server, with the fields its callers set and read. */
public class Visit implements Serializable
{
	private Object ipNumber;

	private java.math.BigDecimal amount;

	private static final long serialVersionUID = 1L;

	private boolean telephonic;
	private Department department;
	private int visitType;
	private int rows;
	private Object oldName;
	private Object time;
	private Date date;

	public boolean isTelephonic()
	{
		return telephonic;
	}

	public Department getDepartment()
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
}
