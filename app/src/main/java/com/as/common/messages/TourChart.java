package com.as.common.messages;

import com.as.common.Message;

/** TourChart: a salesman's tour chart (id, name), as held by AppCache's tour chart store. */
public class TourChart extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;

	public long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}
}
