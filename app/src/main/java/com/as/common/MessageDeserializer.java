package com.as.common;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Reads the object written by MessageSerializer back from a frame's payload.
 */
public class MessageDeserializer
{
	private final byte[] bytes;

	public MessageDeserializer(byte[] bytes)
	{
		this.bytes = bytes;
	}

	public Object readObject() throws IOException, ClassNotFoundException
	{
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
		try
		{
			return in.readObject();
		}
		finally
		{
			in.close();
		}
	}
}
