package com.as.common;

import java.io.Serializable;

/** RoomEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class RoomEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long partyId;
	private long userId;

	public long getPartyId()
	{
		return partyId;
	}

	public long getUserId()
	{
		return userId;
	}
}
