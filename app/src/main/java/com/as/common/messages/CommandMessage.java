package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** CommandMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class CommandMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String command;
	private Vector contacts;

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setContacts(Vector contacts)
	{
		this.contacts = contacts;
	}
}
