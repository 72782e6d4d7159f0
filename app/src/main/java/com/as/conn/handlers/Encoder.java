/*
 * Serializes a bundle and wraps it in the frame that Decoder reads: marker 2, body length plus 4,
 * uncompressed length, then the body. Bodies over 2048 bytes are deflated at level 9. That makes
 * the two length fields differ, which is how the decoder detects compression.
 */
package com.as.conn.handlers;

import com.as.common.MessageBundle;
import com.as.common.MessageSerializer;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.zip.Deflater;

public final class Encoder
{
	public final byte[] encode(MessageBundle bqueue)
	{
		byte[] serializedData = serialize(bqueue);
		/*
		 * compress bytes if bytes length is greater than 2 kb
		 */
		int outLen = serializedData.length;
		if (serializedData.length > 2048)
		{
			Deflater compresser = new Deflater(9);
			compresser.setInput(serializedData);
			compresser.finish();
			// The buffer starts at the uncompressed size and doubles until the deflater reports it
			// has finished.
			byte[] output = new byte[serializedData.length];
			int compressedSize = compresser.deflate(output);
			while (!compresser.finished())
			{
				output = Arrays.copyOf(output, output.length * 2);
				compressedSize += compresser.deflate(output, compressedSize, output.length - compressedSize);
			}
			if (!compresser.finished())
			{
				serializedData = null;
			}
			else
			{
				byte[] bytesCompressed = new byte[compressedSize];
				System.arraycopy(output, 0, bytesCompressed, 0, compressedSize);
				serializedData = bytesCompressed;
			}
			compresser.end();
		}
		// Header is 9 bytes: 1 marker byte and two ints. For example, a 100-byte uncompressed body
		// gives a 109-byte frame with length fields 104 and 100.
		ByteBuffer packetBuffer = ByteBuffer.allocate(9 + serializedData.length);

		packetBuffer.put((byte) 2);
		packetBuffer.putInt(serializedData.length + 4);

		packetBuffer.putInt(outLen);
		packetBuffer.put(serializedData);
		packetBuffer.limit(packetBuffer.position());
		packetBuffer.flip();

		return packetBuffer.array();
	}


	/**
	 * serialize
	 * serializes the message bundle recieved from
	 * application
	 * 
	 * @param bqueue object recieved from application
	 * @return byte[] serialized bytes
	 */
	private static byte[] serialize(MessageBundle bqueue)
	{
		byte[] serializedData = null;
		try
		{
			MessageSerializer bos = new MessageSerializer();
			bos.writeObject(bqueue);
			serializedData = bos.toByteArray();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}

		return serializedData;
	}
}
