package com.as.common;

/** AuditRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class AuditRecord extends Message
{
	private static final long serialVersionUID = 1L;

	private String userName;
	private String oldName;
	private String flagMessage;

	public String getUserName()
	{
		return userName;
	}

	public String getOldName()
	{
		return oldName;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}
}
