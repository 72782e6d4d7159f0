package com.as.common.messages;

import java.io.Serializable;

/** DashBoardItem: plain data carried to and from the server, with the fields its callers set and read. */
public class DashBoardItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** A summary tile of the dashboard (new orders, order execution, exchange rate, invoices, feedback). */
	public static final int TYPE_SUMMARY = 1;
	/** A report shortcut in the dashboard's list. */
	public static final int TYPE_LIST = 2;
	/** A category entry (AppCache2's category list). */
	public static final int CATEGORY = 3;

	private int type;
	private String text;

	public DashBoardItem()
	{
	}

	public DashBoardItem(int type, String text)
	{
		this.type = type;
		this.text = text;
	}

	public int getType()
	{
		return type;
	}

	public String getText()
	{
		return text;
	}
}
