package com.as.common.messages;

import com.as.common.EntryType;

/**
 * LedgerEntryEvent: the finance context's event of a voucher the server saved (created or modified),
 * handed to the voucher windows; it is that save's response (voucher id, number, series, the voucher).
 */
public class LedgerEntryEvent extends SaveResponse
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
