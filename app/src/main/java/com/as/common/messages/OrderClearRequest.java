package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** OrderClearRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class OrderClearRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector ids;
	private int mode;

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setMode(int mode)
	{
		this.mode = mode;
	}

	/** Set by the 004 finance forms. */
	private long reasonId;

	public long getReasonId()
	{
		return reasonId;
	}

	public void setReasonId(long reasonId)
	{
		this.reasonId = reasonId;
	}
}
