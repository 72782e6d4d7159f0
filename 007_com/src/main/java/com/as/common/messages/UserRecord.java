package com.as.common.messages;

import java.io.Serializable;

/** UserRecord (a UserInfo with the linked id; user name and id are UserInfo's): plain data carried to and from the server, with the fields its callers set and read. */
public class UserRecord extends UserInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object linkedId;
	private String name;
	private String status;
	private int activeFlag;
	private long roleId;

	/** "A" admin, "O"/"M" other users (commonUI.ActionDialogController's copy-settings list). */
	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public int getActiveFlag()
	{
		return activeFlag;
	}

	public void setActiveFlag(int activeFlag)
	{
		this.activeFlag = activeFlag;
	}

	public long getRoleId()
	{
		return roleId;
	}

	public void setRoleId(long roleId)
	{
		this.roleId = roleId;
	}

	public Object getLinkedId()
	{
		return linkedId;
	}

	public String getName()
	{
		return name;
	}
}
