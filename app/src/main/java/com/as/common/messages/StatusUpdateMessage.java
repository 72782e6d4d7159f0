package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** StatusUpdateMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class StatusUpdateMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean duplicateRequest;
	private int departmentType;
	private Vector items;
	private Object requestType;

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public int getDepartmentType()
	{
		return departmentType;
	}

	public Vector getItems()
	{
		return items;
	}

	public Object getRequestType()
	{
		return requestType;
	}
}
