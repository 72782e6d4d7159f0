package com.as.common.messages;

import com.as.common.Message;

/** CommandRequest: a request naming a server command to run for a module (e.g. "CLEAR_PROCESS_LIST" for production). */
public class CommandRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String command;

	public String getCommand()
	{
		return command;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}
}
