package com.as.common.messages;

import java.util.Vector;

/** GetRequestMessage: plain data carried to and from the server, with the fields its callers set and read.
 * The head office's reply: a DealerDataRequest, what BranchDialog and the dealer reports read (its dealer id is the String one). */
public class GetRequestMessage extends DealerDataRequest
{
	private static final long serialVersionUID = 1L;

	private long reservoirId;
	private String requestKey;
	private Vector items;

	public long getReservoirId()
	{
		return reservoirId;
	}

	public String getRequestKey()
	{
		return requestKey;
	}

	public Vector getItems()
	{
		return items;
	}
}
