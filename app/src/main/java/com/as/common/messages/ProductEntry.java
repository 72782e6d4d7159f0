package com.as.common.messages;

import com.as.common.Message;

/** ProductEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ProductEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private boolean modifyRequest;

	public Long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}
}
