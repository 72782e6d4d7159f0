package com.as.common.messages;

import com.as.common.Message;

/** PurchaseData: plain data carried to and from the server, with the fields its callers set and read. */
public class PurchaseData extends Message
{
	private static final long serialVersionUID = 1L;

	private long ledgerKey;
	private long purchaseId;

	public long getLedgerKey()
	{
		return ledgerKey;
	}

	public long getPurchaseId()
	{
		return purchaseId;
	}
}
