package com.as.common.messages;

import com.as.common.Message;

/** ShowWindowMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ShowWindowMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int position;
	private Object content;

	public int getPosition()
	{
		return position;
	}

	public Object getContent()
	{
		return content;
	}
}
