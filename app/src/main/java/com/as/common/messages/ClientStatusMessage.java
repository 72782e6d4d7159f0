package com.as.common.messages;

import com.as.common.Message;

/**
 * Status of this client sent by the server before the client update.
 */
public class ClientStatusMessage extends Message
{
	private static final long serialVersionUID = 1L;

}
