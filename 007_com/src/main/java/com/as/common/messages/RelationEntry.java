package com.as.common.messages;

import com.as.common.Message;

/** RelationEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class RelationEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean modifyRequest;
	private Object name;
	private Object id;

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public Object getName()
	{
		return name;
	}

	public Object getId()
	{
		return id;
	}

	public void setName(Object name)
	{
		this.name = name;
	}
}
