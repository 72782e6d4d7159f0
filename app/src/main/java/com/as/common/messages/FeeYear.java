package com.as.common.messages;

import com.as.common.Message;

/** FeeYear: plain data carried to and from the server, with the fields its callers set and read. */
public class FeeYear extends FeeRecord
{
	private static final long serialVersionUID = 1L;

	private Object name;

	public Object getName()
	{
		return name;
	}
}
