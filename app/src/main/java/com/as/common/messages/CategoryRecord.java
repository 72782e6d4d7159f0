package com.as.common.messages;

import java.io.Serializable;

/** CategoryRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class CategoryRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object categoryName;

	public Object getCategoryName()
	{
		return categoryName;
	}
}
