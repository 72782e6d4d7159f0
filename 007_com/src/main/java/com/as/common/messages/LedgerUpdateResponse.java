package com.as.common.messages;

import com.as.common.Message;

/** LedgerUpdateResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerUpdateResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object ledger;
	private Object counterLedger;
	private Object fy_from_date;

	public Object getLedger()
	{
		return ledger;
	}

	public Object getCounterLedger()
	{
		return counterLedger;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}
}
