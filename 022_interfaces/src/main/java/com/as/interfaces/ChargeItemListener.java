package com.as.interfaces;

import com.as.common.messages.ChargeItem;

/**
 * Told about changes of the apartments (members) of the society (housing society module).
 */
public interface ChargeItemListener
{
	void chargeItemChanged(ChargeItem message);

	void chargeItemRemoved(ChargeItem message);
}
