/*
 * Sends and receives framed message bundles over a pair of streams. The constructor starts a
 * ReaderThread at once, and that thread sleeps until wakeReader is called. setInputStream must run
 * before that wake, and setOutputStream before any sendMessage. Outgoing messages are encoded with
 * the Encoder from the CodecHolder. The reader thread decodes incoming bytes and passes each
 * message to the listener through dispatch. The running flag, dataReady and lock are shared with
 * the reader thread.
 */
package com.as.conn.handlers;

import com.as.common.Message;
import com.as.common.MessageBundle;
import com.as.common.messages.ExemptMessage;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Enumeration;

public final class Connection
{
	ConnectionListener handler;

	DataInputStream input;
	private OutputStream output;

	CodecHolder codecs;

	boolean dataReady;
	Object lock = new Object();
	public boolean running = true;

	
	public Connection(ConnectionListener handler)
	{
		this.handler = handler;
		codecs = new CodecHolder();
		new ReaderThread(this).start();
	}

	
	public final void sendMessage(Message message)
	{
		if (message.getModuleName() == null) 
		{
			message.setModuleName("ADC");
		}
		
		if(!(message instanceof ExemptMessage))
		{
		
			// Only Date-typed fields declared directly on the message's own class are inspected,
			// and they are only printed when DebugLog is enabled.
			Field[] fields = message.getClass().getDeclaredFields();
			for (Field field : fields)
			{
				if(field.getType().equals(Date.class))
					DebugLog.log("MO: in UTIL date " + field.getName());
				else 
					if(field.getType().equals(java.sql.Date.class))
						DebugLog.log("MO: in SQL date " + field.getName());
			}
	
		}
		
		DebugLog.log("MO:"+message);
		// Each message is sent in its own single-element bundle; encoding or write failures are
		// printed and never reach the caller.
		MessageBundle bundle = new MessageBundle();
		bundle.add(message);
		try
		{
			byte[] bytes = codecs.getEncoder().encode(bundle);
			output.write(bytes);
			output.flush();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}


	public final void close()
	{
		try
		{
			input.close();
			output.close();
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}


	public final void dispatch(Object object) throws IOException
	{
		if (object instanceof MessageBundle)
		{
			MessageBundle bundle = (MessageBundle) object;

			// Messages reach the listener in bundle order on the reader thread; the IOException
			// for a non-bundle object is passed back to the reader, which reports it through
			// onError.
			for (Enumeration i = bundle.getMessages().elements(); i.hasMoreElements(); )
			{
				Message message = (Message) i.nextElement();
				handler.onMessage(this, message);
			}
		}
		else
			throw new IOException("Invalid Message Recieved :" + object);
	}


	public final void setInputStream(InputStream inputStream)
	{
		input = new DataInputStream(inputStream);
	}


	public final void setOutputStream(OutputStream outputStream)
	{
		output = outputStream;
	}


	public final void wakeReader(boolean connected)
	{
		// dataReady stays true after this, so the reader keeps reading until an error clears it.
		dataReady = true;
		synchronized (lock)
		{
			lock.notify();
		}
	}

	
	public final synchronized void stop()
	{
		running = false;
	}
}
