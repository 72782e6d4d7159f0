package com.as.common.messages;

import com.as.common.Message;

/** UnitResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class UnitResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private Object oldName;
	private String newName;

	public String getName()
	{
		return name;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setNewName(String newName)
	{
		this.newName = newName;
	}
	private long policyId;

	public void setPolicyId(long policyId)
	{
		this.policyId = policyId;
	}

	/** The tax policy renamed (004 EntryDialog "Rename_Policy": the tax of that name) and its old and new names, as the reply carries them back. */
	public long getPolicyId()
	{
		return policyId;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public String getNewName()
	{
		return newName;
	}
}
