package com.as.common.messages;

import com.as.common.Message;

/** GradeScheme: a grade scheme (the named set its grades belong to), carried to and from the server. */
public class GradeScheme extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	private boolean deletionRequest;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}
}
