package com.as.common.messages;

import java.io.Serializable;

/** CrmAccountInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class CrmAccountInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String accountCode;
	private String accountName;
	private long accountId;

	public String getAccountCode()
	{
		return accountCode;
	}

	public String getAccountName()
	{
		return accountName;
	}

	public long getAccountId()
	{
		return accountId;
	}
}
