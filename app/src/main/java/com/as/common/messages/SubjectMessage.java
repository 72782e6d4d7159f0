package com.as.common.messages;

import com.as.common.Message;

/** SubjectMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SubjectMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	private boolean modifyRequest;

	public long getId()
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

	public void setName(String name)
	{
		this.name = name;
	}

	private long subjectId;

	public long getSubjectId()
	{
		return subjectId;
	}

	public void setSubjectId(long subjectId)
	{
		this.subjectId = subjectId;
	}
}
