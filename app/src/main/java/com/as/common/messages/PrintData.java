package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** PrintData: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintData implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector data;
	private String command;

	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	/** The rows to print (order lines of a KOT). */
	public Vector getData()
	{
		return data;
	}

	public String getCommand()
	{
		return command;
	}
}
