package com.as.common.messages;

import java.io.Serializable;

/** ChequeBook: plain data carried to and from the server, with the fields its callers set and read. */
public class ChequeBook implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int firstChequeNumber;
	private Object chequeNumberLength;
	private Object name;
	private int lastChequeNumber;
	private BankAccount bankAccount;
	private long id;
	private long accountId;

	/** The ledger account the cheque book belongs to. */
	public long getAccountId()
	{
		return accountId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public int getFirstChequeNumber()
	{
		return firstChequeNumber;
	}

	public Object getChequeNumberLength()
	{
		return chequeNumberLength;
	}

	public Object getName()
	{
		return name;
	}

	public int getLastChequeNumber()
	{
		return lastChequeNumber;
	}

	public BankAccount getBankAccount()
	{
		return bankAccount;
	}

	public long getId()
	{
		return id;
	}
}
