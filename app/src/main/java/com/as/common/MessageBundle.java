package com.as.common;

import java.io.Serializable;
import java.util.Vector;

/**
 * The payload of one wire frame: the messages sent together.
 */
public class MessageBundle implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final Vector<Message> messages = new Vector<Message>();

	public void add(Message message)
	{
		messages.add(message);
	}

	public Vector<Message> getMessages()
	{
		return messages;
	}
}
