package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** OutwardSlipDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class OutwardSlipDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector items;

	public Vector getItems()
	{
		return items;
	}
}
