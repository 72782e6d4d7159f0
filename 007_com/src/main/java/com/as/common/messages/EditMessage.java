package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** EditMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class EditMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector items;
	private String action;
	private String roleKey;
	private int userType;
	private String targetUserId;
	private Object targetCompanyId;

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setRoleKey(String roleKey)
	{
		this.roleKey = roleKey;
	}

	public void setUserType(int userType)
	{
		this.userType = userType;
	}

	public void setTargetUserId(String targetUserId)
	{
		this.targetUserId = targetUserId;
	}

	public void setTargetCompanyId(Object targetCompanyId)
	{
		this.targetCompanyId = targetCompanyId;
	}
}
