package com.as.common.admin;

import java.io.Serializable;

/** CustomerAccount: plain data carried to and from the server, with the fields its callers set and read. */
public class CustomerAccount implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object name;
	private Object accountCode;
	private Object id;

	public Object getName()
	{
		return name;
	}

	public Object getAccountCode()
	{
		return accountCode;
	}

	public Object getId()
	{
		return id;
	}
}
