package com.as.interfaces;

import com.as.common.messages.LedgerMaster;

/**
 * Told about the ledger of an apartment (member) for the apartment form (housing society module).
 */
public interface AppartmentItemListener
{
	void updateLedgerList(LedgerMaster message);

	void populateForm(LedgerMaster message);
}
