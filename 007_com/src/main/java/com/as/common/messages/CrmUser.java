package com.as.common.messages;

import java.io.Serializable;

/** CrmUser: plain data carried to and from the server, with the fields its callers set and read. */
public class CrmUser implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object mobile;
	private Object actualName;
	private Object userName;
	private Object role;
	private Object name;
	private String displayName;
	private Object department;
	private Object branch;

	public Object getMobile()
	{
		return mobile;
	}

	public Object getActualName()
	{
		return actualName;
	}

	public Object getUserName()
	{
		return userName;
	}

	public Object getRole()
	{
		return role;
	}

	public Object getName()
	{
		return name;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public Object getDepartment()
	{
		return department;
	}

	public Object getBranch()
	{
		return branch;
	}
}
