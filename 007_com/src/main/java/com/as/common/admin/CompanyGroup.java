package com.as.common.admin;

import com.as.common.Message;

/** CompanyGroup: plain data carried to and from the server, with the fields its callers set and read. */
public class CompanyGroup extends Message
{
	private static final long serialVersionUID = 1L;

	private Long compId;
	private Object parentId;
	private Object groupId;
	private Object groupName;

	public Object getParentId()
	{
		return parentId;
	}

	public Object getGroupId()
	{
		return groupId;
	}

	public Object getGroupName()
	{
		return groupName;
	}

	public void setCompId(Long compId)
	{
		this.compId = compId;
	}
}
