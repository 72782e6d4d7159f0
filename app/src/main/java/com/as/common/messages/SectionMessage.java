package com.as.common.messages;

import com.as.common.Message;

/** SectionMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SectionMessage extends SectionDetails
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

	/** The section's name (the one setName keeps). */
	public Object getSectionName()
	{
		return name;
	}

	/** The section's id (the one the server's reply sets as id). */
	public long getSectionId()
	{
		return id == null ? 0 : id;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
