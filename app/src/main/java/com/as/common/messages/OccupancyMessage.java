package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** OccupancyMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class OccupancyMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private Vector occupancyList;

	public Vector getOccupancyList()
	{
		return occupancyList;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}
}
