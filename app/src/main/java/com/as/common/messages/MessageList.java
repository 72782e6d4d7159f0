package com.as.common.messages;

import java.io.Serializable;

/** MessageList: plain data carried to and from the server, with the fields its callers set and read. */
public class MessageList extends com.as.common.Message
{
	private static final long serialVersionUID = 1L;
	private java.util.Vector messages;

	public java.util.Vector getMessages() {
		return messages;
	}
}
