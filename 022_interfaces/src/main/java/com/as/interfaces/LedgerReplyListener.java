package com.as.interfaces;

import com.as.common.messages.LedgerMaster;

/**
 * Told about replies to an apartment (member) ledger save (housing society module).
 */
public interface LedgerReplyListener
{
	void ledgerReplyReceived(LedgerMaster message);

	void ledgerErrorReceived(LedgerMaster message);
}
