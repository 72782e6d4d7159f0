package com.as.common.messages;

import com.as.common.Message;

/**
 * Server verdict (accepted or rejected) on a society event.
 */
public class SocietyEventMessage extends Message
{
	private static final long serialVersionUID = 1L;

}
