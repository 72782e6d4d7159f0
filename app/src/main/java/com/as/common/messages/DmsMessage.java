/*
 * Carries connection settings (host, port, user name, password and a base folder) together with a
 * duplicate-request flag. Subclasses such as DmsInfoMessage override getBaseDir to return a path
 * of their own instead of this field.
 */
package com.as.common.messages;

import com.as.common.Message;

/** DmsMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DmsMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String username;
	/**
	 * This field has no setter here, and a subclass that overrides getBaseDir stops reading it
	 * through that getter.
	 */
	private Object baseDir;
	private String host;
	private boolean duplicateRequest;
	private String password;
	/**
	 * This is a primitive int, so an unset port reads as 0.
	 */
	private int port;

	public String getUsername()
	{
		return username;
	}

	public Object getBaseDir()
	{
		return baseDir;
	}

	public String getHost()
	{
		return host;
	}

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public String getPassword()
	{
		return password;
	}

	public int getPort()
	{
		return port;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}

	public void setHost(String host)
	{
		this.host = host;
	}

	public void setPort(int port)
	{
		this.port = port;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}
}
