package com.as.common.messages;

import com.as.common.Message;

/** SectionMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SectionMessage extends SectionDetails
{
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private boolean modifyRequest;
	private Object sectionName;
	private long sectionId;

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

	public Object getSectionName()
	{
		return sectionName;
	}

	public long getSectionId()
	{
		return sectionId;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
