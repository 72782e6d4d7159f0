package com.as.common;

import java.io.Serializable;

/** ExtraCharge: plain data carried to and from the server, with the fields its callers set and read. */
public class ExtraCharge implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object name;

	public Object getName()
	{
		return name;
	}
}
