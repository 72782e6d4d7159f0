package com.as.common.messages;

import com.as.common.Message;

/** LineMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class LineMessage extends Message
{
	private static final long serialVersionUID = 1L;
}
