package com.as.common.messages;

import com.as.common.Message;

/** LedgerUpdateResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerUpdateResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private LedgerAccount ledger;
	private LedgerAccount counterLedger;
	private java.util.Date fy_from_date;

	public LedgerAccount getLedger()
	{
		return ledger;
	}

	public LedgerAccount getCounterLedger()
	{
		return counterLedger;
	}

	public java.util.Date getFy_from_date()
	{
		return fy_from_date;
	}
}
