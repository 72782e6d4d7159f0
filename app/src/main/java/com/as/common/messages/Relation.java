package com.as.common.messages;

import java.io.Serializable;

/** Relation: plain data carried to and from the server, with the fields its callers set and read. */
public class Relation implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object remarks;
	private long relationTypeId;
	private long relatedPersonId;
	private Object name;

	public Object getRemarks()
	{
		return remarks;
	}

	public long getRelationTypeId()
	{
		return relationTypeId;
	}

	public long getRelatedPersonId()
	{
		return relatedPersonId;
	}

	public Object getName()
	{
		return name;
	}

	private String relationName;

	/** The relation (father, wife, ...) as entered. */
	public String getRelationName()
	{
		return relationName;
	}

	public void setRelationName(String relationName)
	{
		this.relationName = relationName;
	}

	public void setName(Object name)
	{
		this.name = name;
	}

	public void setRemarks(Object remarks)
	{
		this.remarks = remarks;
	}
}
