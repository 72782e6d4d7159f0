package com.as.common.messages;

/**
 * ContactMessage: the Contact as 011 reads it (its accounts, FundMessageHandler.findProjectById/ByName): a ledger
 * (LedgerAccount), whose project id is its own id.
 */
public interface ContactMessage extends Contact
{
	String getName();

	String getAccountName();

	long getProjectId();
}
