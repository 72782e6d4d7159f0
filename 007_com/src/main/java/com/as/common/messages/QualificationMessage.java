package com.as.common.messages;

import com.as.common.Message;

/** QualificationMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class QualificationMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object id;
	private Object name;

	public Object getId()
	{
		return id;
	}

	public Object getName()
	{
		return name;
	}
}
