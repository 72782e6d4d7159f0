package com.as.common;

import java.io.Serializable;

/** VoucherHeading: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherHeading implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}
}
