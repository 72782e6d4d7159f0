package com.as.interfaces;

import com.as.common.messages.ApartmentType;

/**
 * Told about changes of the apartment types shown in the apartment type list (housing society
 * module).
 */
public interface ApartmentTypeListener
{
	void onMemberAdded(ApartmentType message);

	void onMemberUpdated(ApartmentType message);

	void onMemberChanged(ApartmentType message);

	void onMemberRemoved(ApartmentType message);

	void onMemberStatus(ApartmentType message);

	void onMemberAction(ApartmentType message);
}
