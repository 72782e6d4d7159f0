package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** StatementQuery: plain data carried to and from the server, with the fields its callers set and read. */
public class StatementQuery extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector studentIds;
	private String fromDate;
	private String toDate;
	private String reportType;
	private Object companyId;

	public void setStudentIds(Vector studentIds)
	{
		this.studentIds = studentIds;
	}

	public void setFromDate(String fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(String toDate)
	{
		this.toDate = toDate;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setCompanyId(Object companyId)
	{
		this.companyId = companyId;
	}
}
