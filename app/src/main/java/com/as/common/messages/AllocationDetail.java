package com.as.common.messages;

import java.io.Serializable;

/** AllocationDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class AllocationDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object kind;

	public Object getKind()
	{
		return kind;
	}
}
