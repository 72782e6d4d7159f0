package com.as.common.messages;

/**
 * LedgerMessage: a ledger as the finance context and the production part read it from the ledger
 * cache (ClientDataCache.getLedgersById, AppCache2.getLedgers, the finance context's getMessageById):
 * those hold LedgerAccount records, which implement it.
 */
public interface LedgerMessage
{
	long getLedgerId();

	String getLedgerType();

	String getName();

	long getPrimaryGroupId();

	/** The ledger's status (OrderService.isBlocked reads it). */
	int getStatus();

	long getGroupId();

	/** The ledger's contact (mobile number ...). */
	ContactInfo getContactInfo();
}
