package com.as.common;

import java.io.Serializable;

/** StockValueEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class StockValueEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;
	private String value;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public String getValue()
	{
		return value;
	}
}
