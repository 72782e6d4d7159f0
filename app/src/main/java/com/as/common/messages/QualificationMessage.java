package com.as.common.messages;

import com.as.common.Message;

/** QualificationMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class QualificationMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;

	public Long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
