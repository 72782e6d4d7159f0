package com.as.common.messages;

import com.as.common.CoreDepositRecord;
import com.as.common.Message;

/** Asks for the open core deposit of a ledger (entry type DR, the "Core Deposit" item); the reply carries it. */
public class CoreDepositRequest extends Message
{
	private static final long serialVersionUID = 1L;

	public String entryType;
	public long ledgerId;
	public long itemId;
	private CoreDepositRecord deposit;

	public CoreDepositRecord getDeposit()
	{
		return deposit;
	}

	public void setDeposit(CoreDepositRecord deposit)
	{
		this.deposit = deposit;
	}
}
