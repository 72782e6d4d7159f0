package com.as.common.messages;

import com.as.common.Message;

/** ReportParamMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportParamMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String reportType;
	private long supplierId;
	private long customerId;

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setSupplierId(long supplierId)
	{
		this.supplierId = supplierId;
	}

	public void setCustomerId(long customerId)
	{
		this.customerId = customerId;
	}
}
