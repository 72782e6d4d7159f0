/*
 * A Message carrying report parameters: report type, supplier and customer ids, a period and an
 * on-due-date flag. Each value has its own setter, and this class has no getters.
 */
package com.as.common.messages;

import com.as.common.Message;

/** ReportParamMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportParamMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String reportType;
	private long supplierId;
	private long customerId;
	/**
	 * These dates are java.util.Date, so a java.sql.Date, which extends it, can be passed as well.
	 */
	private java.util.Date fromDate;
	private java.util.Date toDate;
	private boolean onDueDate;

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

	public void setFromDate(java.util.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(java.util.Date toDate)
	{
		this.toDate = toDate;
	}

	public void setOnDueDate(boolean onDueDate)
	{
		this.onDueDate = onDueDate;
	}
}
