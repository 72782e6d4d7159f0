package com.as.common.messages;

import com.as.common.Message;

/** WarehouseGroupMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class WarehouseGroupMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long errorCode;

	public long getErrorCode()
	{
		return errorCode;
	}
}
