package com.as.common.messages;

import java.io.Serializable;

/** AttributeEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class AttributeEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long typeId;
	private Object value;

	public long getTypeId()
	{
		return typeId;
	}

	public Object getValue()
	{
		return value;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}
}
