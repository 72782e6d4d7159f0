package com.as.common.messages;

import java.io.Serializable;

/** CommandEvent: plain data carried to and from the server, with the fields its callers set and read. */
public class CommandEvent implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int command;
	private int eventType;
	private int commandId;

	public int getCommand()
	{
		return command;
	}

	public int getEventType()
	{
		return eventType;
	}

	public int getCommandId()
	{
		return commandId;
	}
}
