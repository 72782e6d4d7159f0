package com.as.common.messages;

import java.io.Serializable;

/** BankAccount: plain data carried to and from the server, with the fields its callers set and read. */
public class BankAccount implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object accountNumber;
	private Object ifscCode;

	public Object getAccountNumber()
	{
		return accountNumber;
	}

	public Object getIfscCode()
	{
		return ifscCode;
	}
}
