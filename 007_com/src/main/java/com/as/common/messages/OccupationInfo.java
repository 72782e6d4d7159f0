package com.as.common.messages;

import com.as.common.Message;

/**
 * An occupation master entry.
 */
public class OccupationInfo extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	private boolean deletionRequest;
	private String oldName;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
}
