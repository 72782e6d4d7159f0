package com.as.common.messages;

import java.io.Serializable;

/** DashboardItem: plain data carried to and from the server, with the fields its callers set and read. */
public class DashboardItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** A dashboard entry that opens something (a menu item, a department figure). */
	public static final int ITEM = 1;
	/** A dashboard group tile (a summary with its figures). */
	public static final int GROUP = 2;

	private Object key;
	private String text;
	private int type;

	public DashboardItem()
	{
	}

	public DashboardItem(int type, String text)
	{
		this.type = type;
		this.text = text;
	}

	public int getType()
	{
		return type;
	}

	public Object getKey()
	{
		return key;
	}

	public String getText()
	{
		return text;
	}
}
