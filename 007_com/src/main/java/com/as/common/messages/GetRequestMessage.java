package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** GetRequestMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class GetRequestMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long reservoirId;
	private String requestKey;
	private long dealerId;
	private Vector items;

	public long getReservoirId()
	{
		return reservoirId;
	}

	public String getRequestKey()
	{
		return requestKey;
	}

	public long getDealerId()
	{
		return dealerId;
	}

	public Vector getItems()
	{
		return items;
	}
}
