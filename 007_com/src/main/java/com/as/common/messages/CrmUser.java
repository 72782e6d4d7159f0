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
}
