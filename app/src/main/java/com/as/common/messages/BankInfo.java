package com.as.common.messages;

import java.io.Serializable;

/** BankInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class BankInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object bankName;
	private Object accountNumber;
	private Object branchName;

	public Object getBankName()
	{
		return bankName;
	}

	public Object getAccountNumber()
	{
		return accountNumber;
	}

	public Object getBranchName()
	{
		return branchName;
	}
}
