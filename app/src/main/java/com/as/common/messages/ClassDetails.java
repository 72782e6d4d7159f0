package com.as.common.messages;

import com.as.common.Message;

/** ClassDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class ClassDetails extends Message
{
	private static final long serialVersionUID = 1L;

	private Long id;

	public Long getId()
	{
		return id;
	}
}
