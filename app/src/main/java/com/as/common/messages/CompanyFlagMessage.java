package com.as.common.messages;

import com.as.common.Message;

/** CompanyFlagMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class CompanyFlagMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String oldName;

	private boolean active;
	private Object flagValue;
	private Object flagId;
	private int companyId;

	public Object getFlagValue()
	{
		return flagValue;
	}

	public Object getFlagId()
	{
		return flagId;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public void setCompanyId(int companyId)
	{
		this.companyId = companyId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
}
