package com.as.common;

import java.io.Serializable;

/** SaleDetailLine: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleDetailLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object serialNo;
	private String type;
	private long itemId;

	public Object getSerialNo()
	{
		return serialNo;
	}

	public String getType()
	{
		return type;
	}

	public long getItemId()
	{
		return itemId;
	}
}
