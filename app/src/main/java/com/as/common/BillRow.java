package com.as.common;

import java.io.Serializable;

/** BillRow: plain data carried to and from the server, with the fields its callers set and read. */
public class BillRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object id;

	public Object getId()
	{
		return id;
	}
}
