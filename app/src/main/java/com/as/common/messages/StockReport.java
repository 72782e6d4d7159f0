package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** StockReport: plain data carried to and from the server, with the fields its callers set and read. */
public class StockReport implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object fromDate;
	private Vector items;
	private Object toDate;

	public Object getFromDate()
	{
		return fromDate;
	}

	public Vector getItems()
	{
		return items;
	}

	public Object getToDate()
	{
		return toDate;
	}
}
