package com.as.common.messages;

import java.io.Serializable;

/** MasterInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class MasterInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	// A general master entry (occupation, relation type ...) read by the institute prints.
	private String occupationName;
	private String relationName;

	public String getOccupationName()
	{
		return occupationName;
	}

	public void setOccupationName(String occupationName)
	{
		this.occupationName = occupationName;
	}

	public String getRelationName()
	{
		return relationName;
	}

	public void setRelationName(String relationName)
	{
		this.relationName = relationName;
	}
}
