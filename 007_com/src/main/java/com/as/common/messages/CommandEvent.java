package com.as.common.messages;

import java.io.Serializable;

/** CommandEvent: plain data carried to and from the server, with the fields its callers set and read. */
public class CommandEvent implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int command;
	private Object eventType;
	private Object commandId;

	public int getCommand()
	{
		return command;
	}

	public Object getEventType()
	{
		return eventType;
	}

	public Object getCommandId()
	{
		return commandId;
	}
}
