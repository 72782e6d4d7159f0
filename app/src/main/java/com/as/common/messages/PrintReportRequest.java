package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** PrintReportRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintReportRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector primaryIds;
	private Vector secondaryIds;
	private String reportType;
	private boolean debug;
	private String title;
	/** The answer is printed straight to the printer, not previewed (the purchase window's Print after a save). */
	private boolean directPrintRequest;

	public void setPrimaryIds(Vector primaryIds)
	{
		this.primaryIds = primaryIds;
	}

	public void setSecondaryIds(Vector secondaryIds)
	{
		this.secondaryIds = secondaryIds;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setDebug(boolean debug)
	{
		this.debug = debug;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setDirectPrintRequest(boolean directPrintRequest)
	{
		this.directPrintRequest = directPrintRequest;
	}
}
