package com.as.common.messages;

import com.as.common.Message;

import java.util.Vector;

/**
 * A DMS report request and its reply (<- DocumentReportMessage, ApprovalMessage): the report type
 * (DOCUMENTS, EXPIRY_DOCUMENT, DOCS_REMINDER, APPROVAL_DATE), the documents of the report (the
 * approval ids when an approval date is set) and the approval date.
 */
public class DmsReportMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String reportType;
	private Vector documents;
	private java.util.Date approvalDate;

	public String getReportType()
	{
		return reportType;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public Vector getDocuments()
	{
		return documents;
	}

	public void setDocuments(Vector documents)
	{
		this.documents = documents;
	}

	public java.util.Date getApprovalDate()
	{
		return approvalDate;
	}

	public void setApprovalDate(java.util.Date approvalDate)
	{
		this.approvalDate = approvalDate;
	}
}
