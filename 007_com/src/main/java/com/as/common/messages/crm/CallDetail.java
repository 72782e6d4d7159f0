package com.as.common.messages.crm;

import java.io.Serializable;

/** CallDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class CallDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String mobile;
	private Object customerName;
	private Object resolvedBy;
	private Object remarks;
	private int status;
	private Object userName;
	private String time;
	private String solution;
	private Object userId;
	private Object date;

	public String getMobile()
	{
		return mobile;
	}

	public Object getResolvedBy()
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

	public Object getUserName()
	{
		return userName;
	}

	public String getTime()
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

	public Object getDate()
	{
		return date;
	}

	public Object getCustomerName()
	{
		return customerName;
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
