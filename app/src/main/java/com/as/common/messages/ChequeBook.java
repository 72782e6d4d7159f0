package com.as.common.messages;

/**
 * ChequeBook: a cheque book as the cheque book messages carry it (MqResponse: its id, account,
 * serial numbers; AppCache2.getChequeBooks holds both under one list, and 004 ReceiptVoucherPanel
 * holds ChequeBookManager's book as an MqResponse), with the first/last numbers, name and bank
 * account its other callers read.
 */
public class ChequeBook extends MqResponse
{
	private static final long serialVersionUID = 1L;

	private int firstChequeNumber;
	private Object chequeNumberLength;
	private Object name;
	private int lastChequeNumber;
	private BankAccount bankAccount;

	public void setAccountId(long accountId)
	{
		super.setAccountId(Long.valueOf(accountId));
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
}
