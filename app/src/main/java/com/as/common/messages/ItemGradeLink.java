package com.as.common.messages;

import java.io.Serializable;

/** ItemGradeLink: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemGradeLink implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String gradeId;
	private long itemId;

	public String getGradeId()
	{
		return gradeId;
	}

	public long getItemId()
	{
		return itemId;
	}
}
