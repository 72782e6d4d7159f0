package com.as.common.messages;

import com.as.common.Message;

/** JobMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class JobMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object workerCode;
	private Object name;
	private int payeeId;
	private Object fy_from_date;
	private Object action;
	private int issuerId;
	private Object id;

	public Object getWorkerCode()
	{
		return workerCode;
	}

	public Object getName()
	{
		return name;
	}

	public int getPayeeId()
	{
		return payeeId;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public Object getAction()
	{
		return action;
	}

	public int getIssuerId()
	{
		return issuerId;
	}

	public Object getId()
	{
		return id;
	}
}
