package com.as.common;

import com.as.common.messages.Category;
import java.io.Serializable;

/** CodeRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class CodeRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Category category;
	private long id;
	private Object name;

	public Category getCategory()
	{
		return category;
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
