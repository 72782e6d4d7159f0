package com.as.common.messages;

import java.io.Serializable;

/** RepHeadingRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class RepHeadingRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object reportId;
	private Object configId;
	private Object heading;

	public Object getReportId()
	{
		return reportId;
	}

	public Object getConfigId()
	{
		return configId;
	}

	public Object getHeading()
	{
		return heading;
	}
}
