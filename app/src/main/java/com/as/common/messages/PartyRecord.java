package com.as.common.messages;

import java.io.Serializable;

/** PartyRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class PartyRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object id;
	private Object limit;

	public Object getId()
	{
		return id;
	}

	public Object getLimit()
	{
		return limit;
	}
}
