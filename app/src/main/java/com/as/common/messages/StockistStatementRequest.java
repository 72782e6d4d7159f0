package com.as.common.messages;

import com.as.common.Message;

/** StockistStatementRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class StockistStatementRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long stockistId;
	private String reportType;
	private Object toDate;

	public void setStockistId(long stockistId)
	{
		this.stockistId = stockistId;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setToDate(Object toDate)
	{
		this.toDate = toDate;
	}

	private Object fromDate;

	public void setFromDate(Object fromDate)
	{
		this.fromDate = fromDate;
	}

	public Object getFromDate()
	{
		return fromDate;
	}
}
