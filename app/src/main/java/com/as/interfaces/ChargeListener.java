package com.as.interfaces;

import com.as.common.messages.ChargeType;

/**
 * Told about charge master entries of the society (housing society module).
 */
public interface ChargeListener
{
	void chargeEntered(ChargeType message);

	void chargeEntryFailed(ChargeType message);

	void chargeNameExists(ChargeType message);
}
