package com.as.common.messages;

/**
 * Contact: a party the client looks up by id and by name (ClientDataCache.getContactsById/ByName, 030's pick-up
 * persons). Those maps are the ledgers, so a ledger (LedgerAccount) is one.
 */
public interface Contact
{
	long getId();

	Object getName();
}
