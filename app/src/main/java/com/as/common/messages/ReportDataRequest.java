/*
 * A Message that collects the parameters of a report data request: branch, period, party, book,
 * filter name and report type. Each value has its own setter, and this class has no getters.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;

/** ReportDataRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportDataRequest extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * Unlike partyId and bookId, the branch is an Object, so a caller may pass a boxed id or null.
	 */
	private Object branchId;
	/**
	 * Both dates are java.sql.Date, so a java.util.Date must be converted before it is set.
	 */
	private Date toDate;
	private Date fromDate;
	private long partyId;
	private long bookId;
	private String filterName;
	private String reportType;

	public void setBranchId(Object branchId)
	{
		this.branchId = branchId;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setBookId(long bookId)
	{
		this.bookId = bookId;
	}

	public void setFilterName(String filterName)
	{
		this.filterName = filterName;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}
}
