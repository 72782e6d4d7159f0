package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** GetRequestMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class GetRequestMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long reservoirId;
	private Object requestKey;
	private Object dealerId;
	private Vector items;

	public long getReservoirId()
	{
		return reservoirId;
	}

	public Object getRequestKey()
	{
		return requestKey;
	}

	public Object getDealerId()
	{
		return dealerId;
	}

	public Vector getItems()
	{
		return items;
	}
}
