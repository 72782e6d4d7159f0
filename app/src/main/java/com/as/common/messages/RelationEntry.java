package com.as.common.messages;

import com.as.common.Message;

/** RelationEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class RelationEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean modifyRequest;
	private String name;
	private Long id;

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public String getName()
	{
		return name;
	}

	public Long getId()
	{
		return id;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
