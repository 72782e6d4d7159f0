package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** CollectionParamMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class CollectionParamMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector selection;
	private long workerId;
	private String command;
	private java.util.Date date;

	public void setSelection(Vector selection)
	{
		this.selection = selection;
	}

	public void setWorkerId(long workerId)
	{
		this.workerId = workerId;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}
}
