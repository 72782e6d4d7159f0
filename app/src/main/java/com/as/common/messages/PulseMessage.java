package com.as.common.messages;

import com.as.common.Message;

/**
 * Server keep-alive pulse; the client drops it.
 */
public class PulseMessage extends Message
{
	private static final long serialVersionUID = 1L;

}
