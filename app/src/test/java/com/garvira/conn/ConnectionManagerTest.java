/*
 * Steps the connection manager singleton through a new session, a resume after reconnect, and an
 * upgrade notice. Its channel writes into a byte stream, and a listener records the callbacks.
 * After each step, last decodes what was written, and the assertions check the handshake state,
 * session id, server time, re-sent login and upgrade URL.
 */
package com.garvira.conn;

import static org.junit.Assert.assertEquals;

import com.as.common.MessageBundle;
import com.as.common.messages.HandshakeMessage;
import com.as.common.messages.LoginMessage;
import com.as.common.messages.ServerStatusMessage;
import com.as.common.messages.UpgradeMessage;
import com.as.conn.handlers.Decoder;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.Test;

public class ConnectionManagerTest
{
	/**
	 * Filled in by the listener's upgrade callback.
	 */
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

	/**
	 * Decodes every bundle written so far and keeps the last one whose first message has the given
	 * type, or null if none does. It then resets the stream so the next call sees only newer
	 * writes.
	 */
	private static <T> T last(ByteArrayOutputStream out, Class<T> type) throws Exception
	{
		byte[] bytes = out.toByteArray();
		Vector<MessageBundle> frames = new Decoder().decode(bytes, bytes.length);
		T found = null;
		for (MessageBundle bundle : frames)
		{
			if (type.isInstance(bundle.getMessages().get(0)))
				found = type.cast(bundle.getMessages().get(0));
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

		// First handshake, with no session yet, is expected to carry state 1.
		manager.handshakeCompleted(null);
		assertEquals(1, last(out, HandshakeMessage.class).getState());

		// The status reply carries session "7" and a server time; the manager is expected to store
		// the id as 7L and call connected exactly once.
		manager.onMessage(manager.channel, new ServerStatusMessage(1, "7", 86400000L, null));
		assertEquals(1, connectedCalls);
		assertEquals(7L, manager.getSessionId());
		assertEquals(86400000L, ServerTime.getInstance().getServerDate().getTime());

		// logged in; the link drops and comes back: the session is resumed under its id and the
		// user is logged in again
		manager.setUserId("u1");
		manager.setPassword("p1");
		manager.setLoginPending();
		// With user id, password and login pending all set, the second handshake must carry state
		// 2 and the stored session id, and the next status reply must cause a login with the
		// stored password.
		manager.handshakeCompleted(null);
		HandshakeMessage resume = last(out, HandshakeMessage.class);
		assertEquals(2, resume.getState());
		assertEquals("7", resume.getSessionId());
		manager.onMessage(manager.channel, new ServerStatusMessage(1, "7", 86400000L, null));
		assertEquals("p1", last(out, LoginMessage.class).getPassword());

		manager.onMessage(manager.channel, new UpgradeMessage("http://localhost/update"));
		assertEquals("http://localhost/update", upgradeUrl);
	}
}
