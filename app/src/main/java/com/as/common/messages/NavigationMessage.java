package com.as.common.messages;

import com.as.common.Message;

/** NavigationMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class NavigationMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private java.util.Vector navigationData;

	public java.util.Vector getNavigationData()
	{
		return navigationData;
	}
}
