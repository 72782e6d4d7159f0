package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** IdListRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class IdListRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector<Long> ids;
	private long userId;
	private String action;

	public void setIds(Vector<Long> ids)
	{
		this.ids = ids;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	public void setAction(String action)
	{
		this.action = action;
	}
}
