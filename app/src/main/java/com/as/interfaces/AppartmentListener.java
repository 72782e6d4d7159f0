package com.as.interfaces;

import com.as.common.messages.ChargeItem;

/**
 * Told about apartment (member) entries of the society (housing society module).
 */
public interface AppartmentListener
{
	void appartmentEntered(ChargeItem message);

	void appartmentEntryFailed(ChargeItem message);
}
