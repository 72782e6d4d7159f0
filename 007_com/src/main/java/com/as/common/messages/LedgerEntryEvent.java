package com.as.common.messages;

import com.as.common.EntryType;
import com.as.common.Message;

/** LedgerEntryEvent: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerEntryEvent extends Message
{
	private static final long serialVersionUID = 1L;

	private EntryType entryType;
	private Object voucherNo;
	private Object version;

	public EntryType getEntryType()
	{
		return entryType;
	}

	public Object getVoucherNo()
	{
		return voucherNo;
	}

	public Object getVersion()
	{
		return version;
	}
}
