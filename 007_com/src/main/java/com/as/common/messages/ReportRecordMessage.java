package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ReportRecordMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportRecordMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String reportCode;
	private Vector records;

	public String getReportCode()
	{
		return reportCode;
	}

	public Vector getRecords()
	{
		return records;
	}
}
