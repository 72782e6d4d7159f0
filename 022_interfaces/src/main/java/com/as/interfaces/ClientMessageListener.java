package com.as.interfaces;

import com.as.common.messages.ChargeType;

/**
 * Told about charge master replies to the charges form (housing society module).
 */
public interface ClientMessageListener
{
	void onClientExit(ChargeType message);

	void onClientNotice(ChargeType message);

	void onClientOpen(ChargeType message);
}
