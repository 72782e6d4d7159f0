package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ItemTrackResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemTrackResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private String filter;
	private Vector items;

	public String getFilter()
	{
		return filter;
	}

	public Vector getItems()
	{
		return items;
	}
}
