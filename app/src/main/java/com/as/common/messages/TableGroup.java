package com.as.common.messages;

import java.io.Serializable;

/** TableGroup: plain data carried to and from the server, with the fields its callers set and read. */
public class TableGroup implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object status;

	public Object getStatus()
	{
		return status;
	}
}
