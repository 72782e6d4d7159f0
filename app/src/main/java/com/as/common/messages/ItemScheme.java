package com.as.common.messages;

import java.io.Serializable;

/** ItemScheme: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemScheme implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long parentId;
	private String name;
	private Long id;
	private Long groupId;
	private Object groupFlag;

	public long getParentId()
	{
		return parentId;
	}

	public String getName()
	{
		return name;
	}

	public Long getId()
	{
		return id;
	}

	public Long getGroupId()
	{
		return groupId;
	}

	public Object getGroupFlag()
	{
		return groupFlag;
	}
}
