package com.as.common.messages;

import java.io.Serializable;

/** ProductCategory: plain data carried to and from the server, with the fields its callers set and read. */
public class ProductCategory implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	public String getName()
	{
		return name;
	}
}
