package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** Medication: plain data carried to and from the server, with the fields its callers set and read. */
public class Medication implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String description;
	private Object id;
	private Vector items;
	private long problemId;

	public String getDescription()
	{
		return description;
	}

	public Object getId()
	{
		return id;
	}

	public Vector getItems()
	{
		return items;
	}

	public long getProblemId()
	{
		return problemId;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}
}
