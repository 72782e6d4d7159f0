package com.as.common.messages;

import com.as.common.Message;

/** SettingMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SettingMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object id;
	private Object key;

	public Object getId()
	{
		return id;
	}

	public Object getKey()
	{
		return key;
	}
}
