package com.as.common.messages;

import com.as.common.Message;

/** ItemRenameMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemRenameMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long itemId;
	private int typeCode;
	private String oldName;

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setTypeCode(int typeCode)
	{
		this.typeCode = typeCode;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	private String newName;

	public void setNewName(String newName)
	{
		this.newName = newName;
	}

	public String getNewName()
	{
		return newName;
	}
}
