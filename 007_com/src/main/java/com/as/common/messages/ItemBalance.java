package com.as.common.messages;

import com.as.common.Message;

/** ItemBalance: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemBalance extends Message
{
	private static final long serialVersionUID = 1L;

	private String nature;
	private String alias;
	private String parentId;
	private String name;
	private String parentName;
	private Object description;
	private Object record;
	private Object groupId;
	private long id;
	private String type;
	private int level;
	private String parent;
	private Object d;
	private Object i;
	private Object j;

	public String getAlias()
	{
		return alias;
	}

	public String getParentId()
	{
		return parentId;
	}

	public String getName()
	{
		return name;
	}

	public String getNature()
	{
		return nature;
	}

	public String getParentName()
	{
		return parentName;
	}

	public Object getDescription()
	{
		return description;
	}

	public Object getRecord()
	{
		return record;
	}

	public Object getGroupId()
	{
		return groupId;
	}

	public long getId()
	{
		return id;
	}

	public String getType()
	{
		return type;
	}

	public int getLevel()
	{
		return level;
	}

	public Object d()
	{
		return d;
	}

	public Object i()
	{
		return i;
	}

	public Object j()
	{
		return j;
	}

	public void setNature(String nature)
	{
		this.nature = nature;
	}

	public void setParent(String parent)
	{
		this.parent = parent;
	}
}
