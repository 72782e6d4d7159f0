package com.as.common.messages.crm;

import java.io.Serializable;

/** ServiceCallRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ServiceCallRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object callerName;
	private int status;
	private String entryTime;
	private Object solution;
	private Object entryDate;
	private long resolvedById;
	private Object mobileNo;

	public Object getCallerName()
	{
		return callerName;
	}

	public int getStatus()
	{
		return status;
	}

	public String getEntryTime()
	{
		return entryTime;
	}

	public Object getSolution()
	{
		return solution;
	}

	public Object getEntryDate()
	{
		return entryDate;
	}

	public long getResolvedById()
	{
		return resolvedById;
	}

	public Object getMobileNo()
	{
		return mobileNo;
	}
}
