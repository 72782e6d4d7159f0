/*
 * Reassembles frames from raw reads and turns them into MessageBundles. A frame is a marker byte
 * 2, a 4-byte length, a 4-byte uncompressed length and then the body. readPacket consumes bytes
 * one at a time and keeps a partial header in headerBuffer and a partial frame in payload across
 * decode calls. That lets one frame span several reads and one read hold several frames. decode
 * strips the two length fields, inflates the body when the lengths differ, and deserializes the
 * result.
 */
package com.as.conn.handlers;

import com.as.common.MessageBundle;
import com.as.common.MessageDeserializer;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Vector;
import java.util.zip.Inflater;

public final class Decoder
{
	/**
	 * Holds the marker and length bytes while a read has ended before all 4 length bytes arrived;
	 * null otherwise.
	 */
	private ByteBuffer headerBuffer;
	/**
	 * Frame under construction, starting with its 4 length bytes; null between frames.
	 */
	private byte[] payload = null;
	private int payloadPos = 0;
	/**
	 * Length field plus 4, the full size payload reaches once the frame is complete.
	 */
	private int expectedLength;


	public final Vector<MessageBundle> decode(byte[] buffer, int bytesRead) throws IOException
	{
		Vector packetList = new Vector();

		ByteBuffer dataBuffer = ByteBuffer.wrap(buffer, 0, bytesRead);
		while (dataBuffer.hasRemaining())
		{
			ByteBuffer packetBuffer = readPacket(dataBuffer);
			if (packetBuffer != null)
			{
				// Bytes 0-3 are the length field and bytes 4-7 the uncompressed length, so the
				// body starts at 8.
				byte[] element = new byte[packetBuffer.array().length - 8];
				System.arraycopy(packetBuffer.array(), 8, element, 0, packetBuffer.array().length - 8);

				// Example: a 3000-byte body compressed to 900 bytes carries 904 and 3000, giving
				// 900 against 3000 and triggering inflate; an uncompressed 100-byte body carries
				// 104 and 100, so both sides are 100.
				int _outLen = packetBuffer.getInt() - 4;
				int inLen = packetBuffer.getInt();
				if (_outLen != inLen)
				{
					element = inflate(element, inLen);
				}
				Object object = parseMessage(element);
				// Bodies that fail to deserialize or are not bundles yield null and are dropped.
				if (object != null) packetList.add(object);
			}
		}

		return packetList;
	}


	/**
	 * parse message
	 * de-serialize the incoming bytes into a MessageBundle
	 * @param bytes packet bytes from server
	 * @return de-serialized bundle, or null if the bytes do not hold one
	 */
	private static MessageBundle parseMessage(byte[] bytes)
	{
		MessageBundle bqueue = null;
		MessageDeserializer deserializer = new MessageDeserializer(bytes);
		try
		{
			Object deserializedObject = deserializer.readObject();

			if (!(deserializedObject instanceof MessageBundle)) return bqueue;

			bqueue = (MessageBundle) deserializedObject;
		}
		catch (Throwable e)
		{
			System.out.println("this is an error..." + e);
			e.printStackTrace();
			StringWriter writer = new StringWriter();
			for (int i = 0; i < bytes.length; i++)
			{
				writer.write(bytes[i] + ",");
			}
		}

		return bqueue;
	}


	/**
	 * inflate
	 * incoming bytes are compressed and hence inflates
	 * them.
	 * 
	 * @param data compressed bytes from server
	 * @param outLen the length of the decompressed data
	 * @return inflated data
	 */
	private static byte[] inflate(byte[] data, int outLen)
	{
		Inflater decompresser = new Inflater();
		decompresser.setInput(data);
		// Starts no larger than outLen or the compressed input, then doubles up to outLen as it
		// fills.
		byte[] out = new byte[Math.max(0, Math.min(outLen, data.length))];
		int total = 0;

		try
		{
			// Stops at outLen bytes, at end of stream, or when no progress is possible for lack of
			// input or a dictionary; the result is trimmed to the bytes produced.
			while (total < outLen && !decompresser.finished())
			{
				if (total == out.length)
				{
					out = Arrays.copyOf(out, (int) Math.min(outLen, Math.max(1L, out.length * 2L)));
				}
				int n = decompresser.inflate(out, total, out.length - total);
				if (n == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) break;
				total += n;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			decompresser.end();
		}

		return total == out.length ? out : Arrays.copyOf(out, total);
	}


	private ByteBuffer readPacket(ByteBuffer buff) throws IOException
	{
		while (buff.hasRemaining())
		{
			byte temp;
			if (payload == null)
			{
				temp = buff.get();

				// Except while a split header is being completed, the first byte of a frame must
				// be the marker 2.
				if ((temp != 2) && headerBuffer == null)
				{
					System.out.println("header byte is not as expected.");
					buff.clear();
					throw new IOException("Header byte is not as expected.");
				}

				int remaining = buff.remaining();
				// Fewer than 4 bytes after the marker means the length field is split across
				// reads, so it is collected into a 5-byte buffer.
				if ((headerBuffer == null) && (remaining < 4))
				{
					headerBuffer = ByteBuffer.allocate(5);
				}
				// Still short of all 4 length bytes, so everything is stashed and the next read
				// continues it.
				if (headerBuffer != null && ((remaining + headerBuffer.position()) < 4))
				{
					headerBuffer.put(temp);
					while (buff.hasRemaining())
					{
						headerBuffer.put(buff.get());
					}
					return null;
				}
				else if (headerBuffer != null)
				{
					headerBuffer.put(temp);
					// Tops the buffer up to the marker plus 4 length bytes, then skips the marker.
					while (headerBuffer.position() < 5)
					{
						headerBuffer.put(buff.get());
					}
					headerBuffer.flip();
					headerBuffer.get();
					checkLength(headerBuffer.getInt(headerBuffer.position()));
					readHeader(headerBuffer);
					headerBuffer.clear();
					headerBuffer = null;
				}
				else
				{
					// An absolute read validates the length without moving the position, so
					// readHeader can read it again.
					checkLength(buff.getInt(buff.position()));
					readHeader(buff);
				}
			}

			if (!buff.hasRemaining()) return null;
			temp = buff.get();
			// payload may start smaller than the frame and is doubled, capped at expectedLength,
			// as bytes arrive.
			if (payloadPos == payload.length && payloadPos < expectedLength)
			{
				payload = Arrays.copyOf(payload, (int) Math.min(expectedLength, payload.length * 2L));
			}
			try
			{
				payload[payloadPos] = temp;
			}
			catch (IndexOutOfBoundsException indexOutOfBoundsException)
			{
				indexOutOfBoundsException.printStackTrace();
				throw new IOException("Packet too big. Maximum size allowed: " + expectedLength + " bytes.");
			}
			payloadPos++;
			// A finished frame is returned and the state is reset; leftover bytes stay in buff for
			// the next readPacket call from decode.
			if (payloadPos == expectedLength)
			{
				byte[] pack = new byte[payloadPos];
				System.arraycopy(payload, 0, pack, 0, payloadPos);
				ByteBuffer packetBuffer = ByteBuffer.wrap(pack);
				payloadPos = 0;
				payload = null;
				return packetBuffer;
			}
		}
		return null;
	}


	/**
	 * A length below 4 cannot hold the uncompressed-length field, and the upper bound keeps length
	 * + 4 from overflowing in readHeader.
	 */
	private static void checkLength(int length) throws IOException
	{
		if (length < 4 || length > Integer.MAX_VALUE - 4)
		{
			throw new IOException("Invalid packet length: " + length);
		}
	}


	private void readHeader(ByteBuffer buff)
	{
		expectedLength = buff.getInt() + 4;
		// Sized to the bytes available now plus the 4 length bytes rather than the claimed length,
		// so a large claimed length does not allocate up front.
		payload = new byte[Math.min(expectedLength, buff.remaining() + 4)];
		// Steps back over the length field so its 4 bytes are copied into the frame; decode later
		// skips them.
		buff.position(buff.position() - 4);
		payload[payloadPos++] = buff.get();
		payload[payloadPos++] = buff.get();
		payload[payloadPos++] = buff.get();
		payload[payloadPos++] = buff.get();
	}
}
