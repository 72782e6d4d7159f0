package com.as.common.admin;

import java.io.Serializable;

/** CustomerAccount: plain data carried to and from the server, with the fields its callers set and read. */
public class CustomerAccount implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String accountCode;
	private long id;

	public String getName()
	{
		return name;
	}

	public String getAccountCode()
	{
		return accountCode;
	}

	public long getId()
	{
		return id;
	}
}
