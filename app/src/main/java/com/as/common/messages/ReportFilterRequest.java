/*
 * A Message that carries a report filter request: period, report type, filter object, account,
 * book and an old name. Each value has its own setter, and this class has no getters.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;

/** ReportFilterRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportFilterRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Date toDate;
	private Date fromDate;
	private String reportType;
	/**
	 * Untyped, so the sender and receiver must agree on what it holds; it stays null until
	 * setFilter is called.
	 */
	private Object filter;
	private long accountId;
	private long bookId;
	private String oldName;

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setFilter(Object filter)
	{
		this.filter = filter;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setBookId(long bookId)
	{
		this.bookId = bookId;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
}
