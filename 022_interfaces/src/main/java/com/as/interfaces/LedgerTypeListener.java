package com.as.interfaces;

import com.as.common.messages.ApartmentType;

/**
 * Told about apartment type changes seen by the apartment form (housing society module).
 */
public interface LedgerTypeListener
{
	void ledgerTypeAdded(ApartmentType message);

	void ledgerTypeModified(ApartmentType message);

	void ledgerTypeDeleted(ApartmentType message);

	void ledgerTypesLoaded(ApartmentType message);

	void ledgerTypeRenamed(ApartmentType message);

	void ledgerTypeMerged(ApartmentType message);
}
