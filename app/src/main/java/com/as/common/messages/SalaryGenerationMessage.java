package com.as.common.messages;

import com.as.common.Message;

/** SalaryGenerationMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SalaryGenerationMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object requestType;
	private java.util.Vector data;

	public Object getRequestType()
	{
		return requestType;
	}

	public java.util.Vector getData()
	{
		return data;
	}
}
