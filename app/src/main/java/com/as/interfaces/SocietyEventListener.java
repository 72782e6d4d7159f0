package com.as.interfaces;

import com.as.common.messages.SocietyEventMessage;

/**
 * Told about the server's verdict on a society event (housing society module).
 */
public interface SocietyEventListener
{
	void onEventAccepted(SocietyEventMessage message);

	void onEventRejected(SocietyEventMessage message);
}
