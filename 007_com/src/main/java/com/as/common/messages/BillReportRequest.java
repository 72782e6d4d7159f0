package com.as.common.messages;

import com.as.common.Message;

/**
 * Asks for a generated-bill report of one reference.
 */
public class BillReportRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long referenceId;
	private String reportType;

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}
}
