package com.as.common.messages;

import com.as.common.Message;

/** DeliveryRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class DeliveryRecord extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;

	public void setId(long id)
	{
		this.id = id;
	}
}
