package com.as.common.messages.cart;

import com.as.common.Message;

/** ItemSetRateMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemSetRateMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object setRateId;

	public Object getSetRateId()
	{
		return setRateId;
	}
}
