package com.as.common;

import java.io.Serializable;

/** UnitOfMeasure: plain data carried to and from the server, with the fields its callers set and read. */
public class UnitOfMeasure implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object scale;

	public Object getScale()
	{
		return scale;
	}
}
