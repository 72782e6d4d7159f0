package com.garvira.conn;

import static org.junit.Assert.assertFalse;

import java.awt.Frame;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

/**
 * restored() blocks module startup until the server connection is up; the connection thread may
 * report it before restored() reaches its wait. Runs under a display.
 */
public class InstallerTest
{
	@Test(timeout = 60000)
	public void aConnectionReportedBeforeTheWaitLetsStartupGoOn() throws Exception
	{
		System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
		System.setProperty("Server.IP", "127.0.0.1");
		// a port no server listens on, so only this test reports the connection
		try (ServerSocket free = new ServerSocket(0))
		{
			System.setProperty("Server.Port", String.valueOf(free.getLocalPort()));
		}
		final Installer installer = new Installer();
		final CountDownLatch disposing = new CountDownLatch(1);
		final CountDownLatch release = new CountDownLatch(1);
		// the progress frame is closed after the report, while restored() goes on to its wait
		installer.frame = new Frame()
		{
			@Override
			public void dispose()
			{
				disposing.countDown();
				try
				{
					release.await();
				}
				catch (InterruptedException e)
				{
					Thread.currentThread().interrupt();
				}
				super.dispose();
			}
		};
		Thread connection = new Thread(installer::connected);
		connection.start();
		disposing.await();
		Thread startup = new Thread(installer::restored);
		startup.setDaemon(true);
		startup.start();
		startup.join(20000);
		boolean blocked = startup.isAlive();
		release.countDown();
		connection.join();
		installer.frame.dispose();
		assertFalse("restored() still waits for a connection already made", blocked);
	}
}
