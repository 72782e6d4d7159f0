package com.as.common.messages;

import java.io.Serializable;

/**
 * UserRecord: a row of the users list (a UserInfo with the linked id; user name and id are
 * UserInfo's). The row is the user's master settings record (UserMasterSetting, a PendingRequest):
 * 004 ActionDialog hands it to the user master windows (USER_SETTINGS) and stores it for the
 * production manager's lot window, 014 commonUI.ActionDialogController reads it as PendingRequest.
 */
public class UserRecord extends UserMasterSetting implements Serializable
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
