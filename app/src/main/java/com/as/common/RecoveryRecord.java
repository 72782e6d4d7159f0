package com.as.common;

import java.io.Serializable;

/** RecoveryRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class RecoveryRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object chequeNo;
	private int accountId;
	private Object status;
	private Object amount;
	private Object date;
	private int boyId;

	public Object getChequeNo()
	{
		return chequeNo;
	}

	public int getAccountId()
	{
		return accountId;
	}

	public Object getStatus()
	{
		return status;
	}

	public Object getAmount()
	{
		return amount;
	}

	public Object getDate()
	{
		return date;
	}

	public int getBoyId()
	{
		return boyId;
	}
}
