package com.as.common.messages;

import java.io.Serializable;

/** CurrencyInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class CurrencyInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object id;
	private String symbol;

	public Object getId()
	{
		return id;
	}

	public String getSymbol()
	{
		return symbol;
	}
}
