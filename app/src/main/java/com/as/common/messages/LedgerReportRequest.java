/*
 * Describes a ledger report: ledger, item and group ids, a ledger code and name, a report type, an
 * invoice status, a company code, a date range and whether zero rows are included. All of them are
 * written through setters.
 */
package com.as.common.messages;

import com.as.common.Message;

/** LedgerReportRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerReportRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;
	private long itemId;
	private String reportType;
	private long groupId;
	/**
	 * Primitive ids and the status default to 0 when their setters are not called, so 0 is what an
	 * unset value looks like.
	 */
	private int invoiceStatus;
	private Object companyCode;
	private String ledgerCode;

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setInvoiceStatus(int invoiceStatus)
	{
		this.invoiceStatus = invoiceStatus;
	}

	public void setCompanyCode(Object companyCode)
	{
		this.companyCode = companyCode;
	}

	public void setLedgerCode(String ledgerCode)
	{
		this.ledgerCode = ledgerCode;
	}

	/**
	 * The range bounds are java.sql.Date values and stay null until set; includeZero defaults to
	 * false.
	 */
	private java.sql.Date fromDate;
	private java.sql.Date toDate;
	private boolean includeZero;
	private String ledgerName;

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(java.sql.Date toDate)
	{
		this.toDate = toDate;
	}

	public void setIncludeZero(boolean includeZero)
	{
		this.includeZero = includeZero;
	}

	public void setLedgerName(String ledgerName)
	{
		this.ledgerName = ledgerName;
	}
}
