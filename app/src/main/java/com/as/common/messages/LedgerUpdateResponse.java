package com.as.common.messages;

/**
 * LedgerUpdateResponse: the finance context's answer to a ledger update (ServerResponse extends it), as the
 * restaurant reads it when AppContext forwards it as module REST (22 voucher entered, 599 invoice party
 * modified); the financial year date is SaleVoucher's.
 */
public class LedgerUpdateResponse extends ItemEntry
{
	private static final long serialVersionUID = 1L;

	private LedgerAccount ledger;
	private LedgerAccount counterLedger;

	public LedgerAccount getLedger()
	{
		return ledger;
	}

	public LedgerAccount getCounterLedger()
	{
		return counterLedger;
	}
}
