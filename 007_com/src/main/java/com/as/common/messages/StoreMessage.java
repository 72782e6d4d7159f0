package com.as.common.messages;

import com.as.common.Message;

/** StoreMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class StoreMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String storeType;

	public String getStoreType()
	{
		return storeType;
	}
}
