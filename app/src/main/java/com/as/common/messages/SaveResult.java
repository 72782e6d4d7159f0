package com.as.common.messages;

import java.io.Serializable;

/** SaveResult: plain data carried to and from the server, with the fields its callers set and read. */
public class SaveResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int ledgerId;
	private Object voucherNumber;
	private int accountId;

	public SaveResult()
	{
	}

	/** The result of a saved voucher: its cash/bank ledger, its number and the party account. */
	public SaveResult(int ledgerId, Object voucherNumber, int accountId)
	{
		this.ledgerId = ledgerId;
		this.voucherNumber = voucherNumber;
		this.accountId = accountId;
	}

	public int getLedgerId()
	{
		return ledgerId;
	}

	public Object getVoucherNumber()
	{
		return voucherNumber;
	}

	public int getAccountId()
	{
		return accountId;
	}
}
