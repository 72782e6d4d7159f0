package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** TableMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class TableMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;
	private Vector tables;
	private long tableId;

	public String getAction()
	{
		return action;
	}

	public Vector getTables()
	{
		return tables;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setTableId(long tableId)
	{
		this.tableId = tableId;
	}

	/** Date the table status change is made on. */
	private java.util.Date date;

	public java.util.Date getDate()
	{
		return date;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}
}
