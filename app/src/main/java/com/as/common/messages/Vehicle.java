package com.as.common.messages;

import com.as.common.Message;

/** Vehicle: plain data carried to and from the server, with the fields its callers set and read. */
public class Vehicle extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean deletionRequest;
	private Object color;
	private Object regNo;
	private long parkingId;
	private Object make;
	private Object id;
	private Object type;

	public Object getColor()
	{
		return color;
	}

	public Object getRegNo()
	{
		return regNo;
	}

	public long getParkingId()
	{
		return parkingId;
	}

	public Object getMake()
	{
		return make;
	}

	public Object getId()
	{
		return id;
	}

	public Object getType()
	{
		return type;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setId(Object id)
	{
		this.id = id;
	}
}
