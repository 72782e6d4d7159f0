package com.as.common.messages;

import java.io.Serializable;

/** CrmAccountInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class CrmAccountInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object accountCode;
	private Object accountName;
	private Object accountId;

	public Object getAccountCode()
	{
		return accountCode;
	}

	public Object getAccountName()
	{
		return accountName;
	}

	public Object getAccountId()
	{
		return accountId;
	}
}
