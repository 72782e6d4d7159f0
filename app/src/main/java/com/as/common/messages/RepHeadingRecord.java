package com.as.common.messages;

import java.io.Serializable;

/** RepHeadingRecord: a copy heading of a report (the report and slip configuration it belongs to, its text); ReportHeading is one. */
public class RepHeadingRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long reportId;
	private long configId;
	private Object heading;

	public long getReportId()
	{
		return reportId;
	}

	public long getConfigId()
	{
		return configId;
	}

	public Object getHeading()
	{
		return heading;
	}
}
