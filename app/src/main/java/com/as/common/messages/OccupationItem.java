package com.as.common.messages;

import java.io.Serializable;

/** OccupationItem: plain data carried to and from the server, with the fields its callers set and read. */
public class OccupationItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object occupationName;

	public Object getOccupationName()
	{
		return occupationName;
	}
}
