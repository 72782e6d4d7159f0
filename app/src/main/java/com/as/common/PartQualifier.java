package com.as.common;

import java.io.Serializable;

/** PartQualifier: plain data carried to and from the server, with the fields its callers set and read. */
public class PartQualifier implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object description;

	public Object getDescription()
	{
		return description;
	}
}
