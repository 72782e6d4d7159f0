package com.as.common;

import java.io.Serializable;

/** AdjustmentOption: plain data carried to and from the server, with the fields its callers set and read. */
public class AdjustmentOption implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private Object name;

	public AdjustmentOption()
	{
	}

	/** One choice of a manual adjustment: the batch's id and the label it is listed under. */
	public AdjustmentOption(long id, Object name)
	{
		this.id = id;
		this.name = name;
	}

	/** The label, which the lookup field lists and finds the chosen option by. */
	@Override
	public String toString()
	{
		return name == null ? "" : name.toString();
	}

	public long getId()
	{
		return id;
	}

	public Object getName()
	{
		return name;
	}
}
