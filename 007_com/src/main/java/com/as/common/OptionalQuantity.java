package com.as.common;

import java.io.Serializable;

/** OptionalQuantity: plain data carried to and from the server, with the fields its callers set and read. */
public class OptionalQuantity implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object quantity;
	private String batchNo;

	public Object getQuantity()
	{
		return quantity;
	}

	public String getBatchNo()
	{
		return batchNo;
	}
}
