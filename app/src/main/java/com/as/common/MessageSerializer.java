package com.as.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Writes a MessageBundle as Java object-stream bytes for the Encoder's frame.
 */
public class MessageSerializer
{
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

	public void writeObject(Object object) throws IOException
	{
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(object);
		out.close();
	}

	public byte[] toByteArray()
	{
		return bytes.toByteArray();
	}
}
