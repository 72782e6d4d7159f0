package com.as.conn.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.as.common.MessageBundle;
import com.as.common.messages.HandshakeMessage;
import com.as.common.messages.ImageUploadResponse;
import com.as.common.messages.LoginMessage;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class CodecTest
{
	private static byte[] frame(com.as.common.Message message)
	{
		MessageBundle bundle = new MessageBundle();
		bundle.add(message);
		return new Encoder().encode(bundle);
	}

	@Test
	public void smallFrameRoundTrip() throws Exception
	{
		HandshakeMessage hello = new HandshakeMessage();
		hello.setState(2);
		hello.setSessionId("s-1");
		byte[] bytes = frame(hello);
		assertEquals(2, bytes[0]);

		Vector<MessageBundle> got = new Decoder().decode(bytes, bytes.length);
		HandshakeMessage back = (HandshakeMessage) got.get(0).getMessages().get(0);
		assertEquals(2, back.getState());
		assertEquals("s-1", back.getSessionId());
	}

	@Test
	public void deflatedFrameReadByteByByte() throws Exception
	{
		char[] chars = new char[6000];
		Arrays.fill(chars, 'x');
		String big = new String(chars);
		byte[] bytes = frame(new LoginMessage("u", big, null, 0, null));
		// payload over 2048 bytes is deflated: stored length differs from uncompressed length
		int stored = java.nio.ByteBuffer.wrap(bytes, 1, 8).getInt() - 4;
		int plain = java.nio.ByteBuffer.wrap(bytes, 5, 4).getInt();
		assertEquals(bytes.length - 9, stored);
		assertEquals(true, plain > 2048 && stored < plain);

		// the socket may hand over any piece of a frame: feed it one byte per read
		Decoder decoder = new Decoder();
		Vector<MessageBundle> got = new Vector<MessageBundle>();
		for (int i = 0; i < bytes.length; i++)
		{
			got.addAll(decoder.decode(new byte[] { bytes[i] }, 1));
		}
		assertEquals(1, got.size());
		assertEquals(big, ((LoginMessage) got.get(0).getMessages().get(0)).getPassword());
	}

	@Test
	public void imageThatDoesNotShrinkIsSent() throws Exception
	{
		// a purchase bill's photo (Upload Image): JPEG bytes are compressed already, so deflating
		// half a megabyte of them gives more bytes than it was given
		byte[] image = new byte[500000];
		new java.util.Random(7).nextBytes(image);
		ImageUploadResponse upload = new ImageUploadResponse();
		upload.setImageData(image);
		upload.setMsg_key("UPLOAD_PUR_IMAGE");
		byte[] bytes = frame(upload);

		Vector<MessageBundle> got = new Decoder().decode(bytes, bytes.length);
		java.lang.reflect.Field imageData = ImageUploadResponse.class.getDeclaredField("imageData");
		imageData.setAccessible(true);
		assertArrayEquals(image, (byte[]) imageData.get(got.get(0).getMessages().get(0)));
	}
}
