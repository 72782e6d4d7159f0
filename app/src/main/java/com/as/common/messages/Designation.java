package com.as.common.messages;

import java.io.Serializable;

/** Designation: plain data carried to and from the server, with the fields its callers set and read. */
public class Designation extends DesignationRecord
{
	private static final long serialVersionUID = 1L;

	private long id;
	private Object designationName;
	private String name;
	private int itemId;

	public long getId()
	{
		return id;
	}

	public Object getDesignationName()
	{
		return designationName;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getItemId()
	{
		return itemId;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	/** The designation's id (= getId). */
	public long getDesignationId()
	{
		return getId();
	}

	/** The designation's value; a mapped designation takes the value of the one it names (004 AppContext.updateDesignation). */
	private Object value;

	public Object getValue()
	{
		return value;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}
}
