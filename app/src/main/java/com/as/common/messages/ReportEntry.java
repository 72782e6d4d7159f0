package com.as.common.messages;

import java.io.Serializable;

/** ReportEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object groupKey;
	private Object sortKey;

	public Object getGroupKey()
	{
		return groupKey;
	}

	public Object getSortKey()
	{
		return sortKey;
	}
}
