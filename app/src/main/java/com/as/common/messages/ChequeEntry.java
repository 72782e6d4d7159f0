package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** ChequeEntry: the cheques (com.as.common.ChequeDetail) drawn on one bank ledger in a direct cheque message. */
public class ChequeEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long bankLedgerId;
	private Vector details;

	public long getBankLedgerId()
	{
		return bankLedgerId;
	}

	public void setBankLedgerId(long bankLedgerId)
	{
		this.bankLedgerId = bankLedgerId;
	}

	public Vector getDetails()
	{
		return details;
	}

	public void setDetails(Vector details)
	{
		this.details = details;
	}
}
