package com.as.common.messages;

import com.as.common.Message;

/** OccupationMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class OccupationMessage extends SpouseOccupationMessage
{
	private static final long serialVersionUID = 1L;

	private String occupationName;
	private String oldName;
	private boolean deletionRequest;

	public String getOccupationName()
	{
		return occupationName;
	}
	private long id;
	public long getId()
	{
		return id;
	}
	public void setId(long id)
	{
		this.id = id;
	}
	public void setOccupationName(String occupationName)
	{
		this.occupationName = occupationName;
	}
	/** = getOccupationName (personnel form lists). */
	public String getName()
	{
		return occupationName;
	}
	/** = setOccupationName (042 occupation master). */
	public void setName(String name)
	{
		this.occupationName = name;
	}
	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}
}
