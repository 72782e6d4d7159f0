package com.as.common;

import java.io.Serializable;

/** DetailLine: plain data carried to and from the server, with the fields its callers set and read. */
public class DetailLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int firstDetailId;
	private int secondDetailId;
	private long itemId;

	public int getFirstDetailId()
	{
		return firstDetailId;
	}

	public int getSecondDetailId()
	{
		return secondDetailId;
	}

	public long getItemId()
	{
		return itemId;
	}
}
