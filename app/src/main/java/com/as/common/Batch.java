package com.as.common;

import java.io.Serializable;

/** Batch: plain data carried to and from the server, with the fields its callers set and read. */
public class Batch implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String note;
	private Object quantity;
	private String batchNumber;

	public long getId()
	{
		return id;
	}

	public String getNote()
	{
		return note;
	}

	public Object getQuantity()
	{
		return quantity;
	}

	public String getBatchNumber()
	{
		return batchNumber;
	}
}
