package com.as.common.messages;

import com.as.common.Message;

/** RenameRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class RenameRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private Object sisId;
	private Object userId;

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setSisId(Object sisId)
	{
		this.sisId = sisId;
	}

	public void setUserId(Object userId)
	{
		this.userId = userId;
	}

	/** Set by 004 BulkModifyController. */
	private String newName;

	public String getNewName()
	{
		return newName;
	}

	public void setNewName(String newName)
	{
		this.newName = newName;
	}
}
