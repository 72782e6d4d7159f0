package com.as.common.messages;

import java.io.Serializable;

/** DashboardItem: plain data carried to and from the server, with the fields its callers set and read. */
public class DashboardItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object key;
	private Object text;

	public Object getKey()
	{
		return key;
	}

	public Object getText()
	{
		return text;
	}
}
