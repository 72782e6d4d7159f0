package com.as.common.messages;

import java.io.Serializable;

/** ReportHeading: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportHeading extends RepHeadingRecord
{
	private static final long serialVersionUID = 1L;

	private Object type;
	private long headingSetId;
	private int formatId;
	private Object title;
	private Object groupId;

	public Object getType()
	{
		return type;
	}

	public long getHeadingSetId()
	{
		return headingSetId;
	}

	public int getFormatId()
	{
		return formatId;
	}

	public Object getTitle()
	{
		return title;
	}

	public Object getGroupId()
	{
		return groupId;
	}
}
