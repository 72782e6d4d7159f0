package com.as.common.messages;

import com.as.common.Message;

/** TermMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class TermMessage extends Message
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

	public void setName(String name)
	{
		this.name = name;
	}

	private long termId;

	public long getTermId()
	{
		return termId;
	}

	public void setTermId(long termId)
	{
		this.termId = termId;
	}
}
