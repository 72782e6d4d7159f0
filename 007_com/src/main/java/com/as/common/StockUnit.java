package com.as.common;

import java.io.Serializable;

/** StockUnit: plain data carried to and from the server, with the fields its callers set and read. */
public class StockUnit implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int decimalPlaces;

	public int getDecimalPlaces()
	{
		return decimalPlaces;
	}
}
