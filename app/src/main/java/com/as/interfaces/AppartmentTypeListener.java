package com.as.interfaces;

import com.as.common.messages.ApartmentType;

/**
 * Told about apartment type entries of the society (housing society module).
 */
public interface AppartmentTypeListener
{
	void appartmentTypeEntered(ApartmentType message);

	void appartmentTypeEntryFailed(ApartmentType message);

	void appartmentTypeNameExists(ApartmentType message);

	void appartmentTypeDeleted(ApartmentType message);

	void appartmentTypeChanged(ApartmentType message);

	void appartmentTypeChangeFailed(ApartmentType message);
}
