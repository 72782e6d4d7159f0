package com.as.common;

/** ItemType: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemType extends Message
{
	private static final long serialVersionUID = 1L;

	private Object name;
	private Object status;
	private Object id;
	private Object remarks;

	public Object getName()
	{
		return name;
	}

	public Object getStatus()
	{
		return status;
	}

	public Object getId()
	{
		return id;
	}

	public Object getRemarks()
	{
		return remarks;
	}
}
