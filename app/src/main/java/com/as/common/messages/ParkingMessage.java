package com.as.common.messages;

import com.as.common.Message;

/**
 * A parking slot of the society and the replies about it.
 */
public class ParkingMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long allotedId;

	private long allottedId;
	private String description;
	private long id;
	private String name;
	private long parkingId;
	private String parkingNo;
	private boolean deletionRequest;

	public long getAllottedId()
	{
		return allottedId;
	}

	public void setAllottedId(long allottedId)
	{
		this.allottedId = allottedId;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	/** The parking's name: its number where no other name is set (the Parking Master sends only the number; the list and SocietyMessageHandler.handleParking read the name). */
	public String getName()
	{
		return name != null ? name : parkingNo;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public long getParkingId()
	{
		return parkingId;
	}

	public String getParkingNo()
	{
		return parkingNo;
	}

	public void setParkingNo(String parkingNo)
	{
		this.parkingNo = parkingNo;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	/** The Parking Master's spelling of setAllottedId: the apartment the list reads back with getAllottedId. */
	public void setAllotedId(long allotedId)
	{
		this.allotedId = allotedId;
		this.allottedId = allotedId;
	}
}
