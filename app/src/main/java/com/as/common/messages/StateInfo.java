package com.as.common.messages;

import java.io.Serializable;

/** StateInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class StateInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object id;

	public Object getId()
	{
		return id;
	}
}
