package com.as.common.messages;

import com.as.common.Message;

/** TypeDeletedMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class TypeDeletedMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private long typeId;

	public long getTypeId() {
		return typeId;
	}
}
