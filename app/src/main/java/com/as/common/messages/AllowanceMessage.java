package com.as.common.messages;

import com.as.common.Message;

/** AllowanceMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AllowanceMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int statusCode;
	private long id;
	private Object requestType;
	private String name;

	public int getStatusCode()
	{
		return statusCode;
	}

	public long getId()
	{
		return id;
	}

	public Object getRequestType()
	{
		return requestType;
	}

	/** The loan type / holiday name (006 PayrollManager.getLoanTypeNames). */
	public String getName()
	{
		return name;
	}

	public void setRequestType(Object requestType)
	{
		this.requestType = requestType;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
