package com.as.common.messages;

import com.as.common.Message;

/**
 * Asks for a master list (VEHICLE, PARKING) of the society.
 */
public class MasterListRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;
	private long masterId;
	private String masterType;

	public void setId(long id)
	{
		this.id = id;
	}

	public void setMasterId(long masterId)
	{
		this.masterId = masterId;
	}

	public void setMasterType(String masterType)
	{
		this.masterType = masterType;
	}
}
