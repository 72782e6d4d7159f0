package com.as.common.messages;

import java.io.Serializable;

/** Relation: plain data carried to and from the server, with the fields its callers set and read. */
public class Relation implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object remarks;
	private Object relationTypeId;
	private Object relatedPersonId;
	private Object name;

	public Object getRemarks()
	{
		return remarks;
	}

	public Object getRelationTypeId()
	{
		return relationTypeId;
	}

	public Object getRelatedPersonId()
	{
		return relatedPersonId;
	}

	public Object getName()
	{
		return name;
	}
}
