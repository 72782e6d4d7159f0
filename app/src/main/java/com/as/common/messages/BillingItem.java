package com.as.common.messages;

import java.io.Serializable;

/** BillingItem: plain data carried to and from the server, with the fields its callers set and read. */
public class BillingItem extends Item implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String description;
	private long groupId;
	private String unitName;
	private Object oldName;

	public String getDescription()
	{
		return description;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public String getUnitName()
	{
		return unitName;
	}

	public Object getOldName()
	{
		return oldName;
	}
}
