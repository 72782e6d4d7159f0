package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** DropBoxMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DropBoxMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String command;
	private Date toDate;
	private Date fromDate;
	private Vector data;
	private String transactionId;

	public String getCommand()
	{
		return command;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public Date getFromDate()
	{
		return fromDate;
	}

	public Vector getData()
	{
		return data;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setTransactionId(String transactionId)
	{
		this.transactionId = transactionId;
	}
}
