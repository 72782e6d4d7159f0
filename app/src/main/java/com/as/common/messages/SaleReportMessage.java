package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** SaleReportMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleReportMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector branchIds;
	private long userBranchId;
	private java.util.Date fromDate;
	private java.util.Date toDate;
	private String reportType;

	public void setBranchIds(Vector branchIds)
	{
		this.branchIds = branchIds;
	}

	public void setUserBranchId(long userBranchId)
	{
		this.userBranchId = userBranchId;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setFromDate(java.util.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(java.util.Date toDate)
	{
		this.toDate = toDate;
	}
}
