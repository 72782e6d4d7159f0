/*
 * Carries a command string and a Vector of selected records to the server; both fields can only be
 * set here and stay null until set.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/**
 * Sends one command for many selected records.
 */
public class BulkUpdateMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String command;
	private Vector items;

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}
}
