/*
 * Holds one record of ten values: numeric make, engine, model, batch, body, colour and trim ids, a
 * year, and untyped reference and comment objects. They are exposed through getters only, and no
 * setter or constructor is declared here.
 */
package com.as.common.messages;

import java.io.Serializable;

/** LogControlRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class LogControlRecord implements Serializable
{
	/**
	 * The serialization runtime compares this value with the one in the sender's class, so
	 * changing it makes records written under 1L fail to load.
	 */
	private static final long serialVersionUID = 1L;

	private long makeId;
	private long year;
	private long engineId;
	private long modelId;
	private long batchId;
	private Object reference;
	private long bodyId;
	private long colorId;
	private Object comment;
	private long trimId;

	public long getMakeId()
	{
		return makeId;
	}

	public long getYear()
	{
		return year;
	}

	public long getEngineId()
	{
		return engineId;
	}

	public long getModelId()
	{
		return modelId;
	}

	public long getBatchId()
	{
		return batchId;
	}

	public Object getReference()
	{
		return reference;
	}

	public long getBodyId()
	{
		return bodyId;
	}

	public long getColorId()
	{
		return colorId;
	}

	public Object getComment()
	{
		return comment;
	}

	public long getTrimId()
	{
		return trimId;
	}
}
