/*
 * Holds one call record for serialization: caller mobile and name, status, solution, remarks, a
 * user name and id, a resolver id, and a date and time; only some of these have setters.
 */
package com.as.common.messages.crm;

import java.io.Serializable;

/** CallDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class CallDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String mobile;
	private Object customerName;
	private long resolvedBy;
	private Object remarks;
	private int status;
	private String userName;
	/**
	 * Kept apart from date: setTime and setDate write separate fields, so a caller that needs both
	 * sets both.
	 */
	private long time;
	private String solution;
	private Object userId;
	/**
	 * A java.sql.Date, a subclass of java.util.Date, so a plain java.util.Date must be converted
	 * before it can be passed to setDate.
	 */
	private java.sql.Date date;

	public String getMobile()
	{
		return mobile;
	}

	public long getResolvedBy()
	{
		return resolvedBy;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public int getStatus()
	{
		return status;
	}

	public String getUserName()
	{
		return userName;
	}

	public long getTime()
	{
		return time;
	}

	public String getSolution()
	{
		return solution;
	}

	public Object getUserId()
	{
		return userId;
	}

	public java.sql.Date getDate()
	{
		return date;
	}

	public Object getCustomerName()
	{
		return customerName;
	}

	public void setDate(java.sql.Date date)
	{
		this.date = date;
	}
	public void setTime(long time)
	{
		this.time = time;
	}
	public void setSolution(String solution)
	{
		this.solution = solution;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public void setCustomerName(Object customerName)
	{
		this.customerName = customerName;
	}
}
