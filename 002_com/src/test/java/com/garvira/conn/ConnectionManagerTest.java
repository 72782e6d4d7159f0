package com.garvira.conn;

import static org.junit.Assert.assertEquals;

import com.as.common.MessageBundle;
import com.as.common.messages.HandshakeMessage;
import com.as.common.messages.ServerStatusMessage;
import com.as.common.messages.UpgradeMessage;
import com.as.conn.handlers.Decoder;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.Test;

public class ConnectionManagerTest
{
	private String upgradeUrl;
	private int connectedCalls;

	private final ConnectionListener listener = new ConnectionListener()
	{
		public void connected()
		{
			connectedCalls++;
		}

		public void upgrade(String value)
		{
			upgradeUrl = value;
		}
	};

	private static HandshakeMessage lastHandshake(ByteArrayOutputStream out) throws Exception
	{
		byte[] bytes = out.toByteArray();
		Vector<MessageBundle> frames = new Decoder().decode(bytes, bytes.length);
		HandshakeMessage found = null;
		for (MessageBundle bundle : frames)
		{
			if (bundle.getMessages().get(0) instanceof HandshakeMessage)
				found = (HandshakeMessage) bundle.getMessages().get(0);
		}
		out.reset();
		return found;
	}

	@Test
	public void newSessionThenResumeAndUpgrade() throws Exception
	{
		System.setProperty("Server.IP", "127.0.0.1");
		ConnectionManager manager = ConnectionManager.getInstance();
		manager.setConnectionListener(listener);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		manager.channel.setOutputStream(out);

		manager.handshakeCompleted(null);
		assertEquals(1, lastHandshake(out).getState());

		manager.onMessage(manager.channel, new ServerStatusMessage(1, "7", 86400000L, null));
		assertEquals(1, connectedCalls);
		assertEquals(7L, manager.getSessionId());
		assertEquals(86400000L, ServerTime.getInstance().getServerDate().getTime());

		// the link dropped and came back: the session is resumed under its id
		manager.handshakeCompleted(null);
		HandshakeMessage resume = lastHandshake(out);
		assertEquals(2, resume.getState());
		assertEquals("7", resume.getSessionId());

		manager.onMessage(manager.channel, new UpgradeMessage("http://localhost/update"));
		assertEquals("http://localhost/update", upgradeUrl);
	}
}
