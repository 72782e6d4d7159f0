package com.as.common;

import java.io.Serializable;

/** ReferenceRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ReferenceRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object name;

	public Object getName()
	{
		return name;
	}
}
