/*
 * Carries one vehicle's registration number, color, make, type, parking id and id, each with a
 * setter and a getter, plus a deletion flag that can only be set here.
 */
package com.as.common.messages;

import com.as.common.Message;

/** VehicleMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class VehicleMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String registrationNo;
	private String color;
	private String make;
	private String type;
	private long parkingId;
	/**
	 * A long, so an unset id reads as 0 rather than null.
	 */
	private long id;
	/**
	 * False until setDeletionRequest(true) is called; this class has no getter for it.
	 */
	private boolean deletionRequest;

	public void setRegistrationNo(String registrationNo)
	{
		this.registrationNo = registrationNo;
	}

	public void setColor(String color)
	{
		this.color = color;
	}

	public void setMake(String make)
	{
		this.make = make;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setParkingId(long parkingId)
	{
		this.parkingId = parkingId;
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getRegistrationNo()
	{
		return registrationNo;
	}

	public String getColor()
	{
		return color;
	}

	public String getMake()
	{
		return make;
	}

	public String getType()
	{
		return type;
	}

	public long getParkingId()
	{
		return parkingId;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}
}
