package com.as.common.messages;

import com.as.common.Message;

/** GroupRenameMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupRenameMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String newName;

	private long groupId;
	private int typeCode;
	private String oldName;

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setTypeCode(int typeCode)
	{
		this.typeCode = typeCode;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setNewName(String newName)
	{
		this.newName = newName;
	}
}
