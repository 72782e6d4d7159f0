package com.as.common.messages;

import java.io.Serializable;

/** StockItemRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class StockItemRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object articleNo;
	private Object imageName;
	private long accountId;
	private Object unitName;
	private Object oldName;
	private long groupId;

	public Object getArticleNo()
	{
		return articleNo;
	}

	public Object getImageName()
	{
		return imageName;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Object getUnitName()
	{
		return unitName;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public long getGroupId()
	{
		return groupId;
	}
}
