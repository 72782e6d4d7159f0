package com.as.common.messages;

/** LedgerRecord: a ledger as the payroll employee form reads the one picked in its ledger lookup (a LedgerAccount). */
public interface LedgerRecord
{
	long getId();

	String getName();
}
