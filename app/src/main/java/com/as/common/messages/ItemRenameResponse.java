package com.as.common.messages;

import com.as.common.Message;

/** ItemRenameResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemRenameResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private String newName;
	private int entityType;
	private Object itemId;
	private Object oldName;
	private int status;

	public String getNewName()
	{
		return newName;
	}

	public int getEntityType()
	{
		return entityType;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public int getStatus()
	{
		return status;
	}
}
