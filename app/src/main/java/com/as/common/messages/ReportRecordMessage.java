package com.as.common.messages;

/**
 * ReportRecordMessage: the reply to an IssueReportRequest (the Repair Issue Report, report code RJIR). JewelMessageHandler
 * takes it by its report code and records and hands it to the report window, whose IssueReportTable reads it as the
 * IssueReportRequest it answers (its issue type, period, department and slips).
 */
public class ReportRecordMessage extends IssueReportRequest
{
	private static final long serialVersionUID = 1L;

	private String reportCode;

	public String getReportCode()
	{
		return reportCode;
	}
}
