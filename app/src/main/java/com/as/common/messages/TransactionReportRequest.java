/*
 * Gathers the parameters of a transaction report for the server: a report type, a date range, a
 * ledger with its type, a category and two flags, each filled by its caller through a setter.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;

/** TransactionReportRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class TransactionReportRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String reportType;
	/**
	 * Both bounds are java.sql.Date values kept exactly as given; nothing here checks that
	 * fromDate comes before toDate or that either one is set.
	 */
	private Date fromDate;
	private Date toDate;
	private int ledgerId;
	private String ledgerType;
	private Object category;
	private boolean modifyRequest;
	private boolean sale;

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setLedgerId(int ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setLedgerType(String ledgerType)
	{
		this.ledgerType = ledgerType;
	}

	public void setCategory(Object category)
	{
		this.category = category;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setSale(boolean sale)
	{
		this.sale = sale;
	}
}
