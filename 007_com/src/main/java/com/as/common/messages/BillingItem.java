package com.as.common.messages;

import java.io.Serializable;

/** BillingItem: plain data carried to and from the server, with the fields its callers set and read. */
public class BillingItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String description;
	private Object groupId;
	private Object unitName;
	private Object oldName;

	public String getDescription()
	{
		return description;
	}

	public Object getGroupId()
	{
		return groupId;
	}

	public Object getUnitName()
	{
		return unitName;
	}

	public Object getOldName()
	{
		return oldName;
	}
}
