package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** TableOrder: plain data carried to and from the server, with the fields its callers set and read. */
public class TableOrder implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector items;
	private long tableId;

	public Vector getItems()
	{
		return items;
	}

	public long getTableId()
	{
		return tableId;
	}
}
