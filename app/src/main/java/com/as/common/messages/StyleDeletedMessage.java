package com.as.common.messages;

import com.as.common.Message;

/** StyleDeletedMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class StyleDeletedMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private long styleId;

	public long getStyleId() {
		return styleId;
	}
}
