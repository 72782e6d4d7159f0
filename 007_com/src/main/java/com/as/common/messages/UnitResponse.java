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
}
