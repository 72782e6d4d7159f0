package com.as.common.messages;

import com.as.common.Message;

/** StatusMessage: a status notice from the server that the head office module takes and shows nothing for. */
public class StatusMessage extends Message
{
	private static final long serialVersionUID = 1L;
}
