package com.as.common.messages;

import java.io.Serializable;

/** SalesBoy: plain data carried to and from the server, with the fields its callers set and read. */
public class SalesBoy implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	public String getName()
	{
		return name;
	}
}
