/*
 * Runs the receive loop for one Connection. It waits on the connection's lock until dataReady is
 * set, then repeatedly reads up to 1 MiB, decodes it with the holder's Decoder and dispatches each
 * bundle.
 */
package com.as.conn.handlers;

import java.util.Iterator;
import java.util.Vector;

final class ReaderThread extends Thread
{
	private Connection owner;

	ReaderThread(Connection owner)
	{
		super();
		this.owner = owner;
	}


	@Override
	public final void run()
	{
		while (owner.running)
		{
			synchronized (owner.lock)
			{
				while (!owner.dataReady)
				{
					try
					{
						owner.lock.wait();
					}
					catch (InterruptedException ex)
					{
						break;
					}
				}
			}

			if (owner.running)
			{
				try
				{
					byte[] bytes = new byte[1024 * 1024];
					int bytesRead = owner.input.read(bytes, 0, bytes.length);
					Vector messages = owner.codecs.getDecoder().decode(bytes, bytesRead);
					for (Iterator i = messages.iterator(); i.hasNext(); )
						owner.dispatch(i.next());
				}
				catch (Exception ex)
				{
					if (owner.running)
					{
						// Any failure clears dataReady so the loop waits for the next wakeReader,
						// and it is reported only while running. This includes the -1 that read
						// returns at end of stream, which makes the buffer wrap in decode throw.
						owner.dataReady = false;
						owner.handler.onError(owner, ex);
					}
				}
			}
		}
	}
}
