package com.as.common.messages;

/**
 * LedgerInfo: a ledger as the unit and name look-ups read it (its name); the finance context's
 * ledger by id (AppContext.getMessageById, a LedgerAccount) is one.
 */
public interface LedgerInfo
{
	String getName();
}
