package com.as.interfaces;

import com.as.common.messages.PersonalDetailMessage;

/**
 * Told about the replies to a saved personal detail (housing society module).
 */
public interface PersonalDetailListener
{
	void onSaveSuccess(PersonalDetailMessage message);

	void onSaveFailure(PersonalDetailMessage message);
}
