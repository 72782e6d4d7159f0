/*
 * A Message holding one relation master entry: the id and name can be both read and written, the
 * relation id and relation name can only be read, and the deletion flag can only be written.
 */
package com.as.common.messages;

import com.as.common.Message;

/**
 * A relation master entry (add, delete and their replies).
 */
public class RelationMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	private long relationId;
	private String relationName;
	/**
	 * Defaults to false until setDeletionRequest is called.
	 */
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

	public long getRelationId()
	{
		return relationId;
	}

	public String getRelationName()
	{
		return relationName;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}
}
