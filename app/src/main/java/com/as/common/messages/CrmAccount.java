package com.as.common.messages;

import java.io.Serializable;

/** CrmAccount: plain data carried to and from the server, with the fields its callers set and read. */
public class CrmAccount implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String accountName;
	private long accountId;
	private String accountCode;

	public CrmAccount()
	{
	}

	public CrmAccount(long accountId, String accountName, String accountCode)
	{
		this.accountId = accountId;
		this.accountName = accountName;
		this.accountCode = accountCode;
	}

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
