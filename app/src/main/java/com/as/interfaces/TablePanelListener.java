package com.as.interfaces;

import com.as.common.messages.ChargeType;

/**
 * Told how the server handled a charge of the bill generation table (housing society module).
 */
public interface TablePanelListener
{
	void onSuccess(ChargeType message);

	void onFailure(ChargeType message);

	void onProcessing(ChargeType message);
}
