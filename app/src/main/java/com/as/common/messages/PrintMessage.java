package com.as.common.messages;

import com.as.common.Message;

/** PrintMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int printOption;
	private Object type;

	public int getPrintOption()
	{
		return printOption;
	}

	public Object getType()
	{
		return type;
	}
}
