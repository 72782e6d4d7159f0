/*
 * Exposes a ledger report's results and their context through getters only: the rows and entries
 * Vectors, the date range, the ledger type and category, the report key and type, plus filter,
 * account and item values.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** LedgerReportResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerReportResponse extends Message
{
	private Object filter;
	private Object accountId;
	private Object itemId;

	private static final long serialVersionUID = 1L;

	/**
	 * Held as an int; passing it to a long setter such as LedgerReportRequest.setLedgerId widens
	 * it without loss.
	 */
	private int ledgerId;
	private boolean sale;
	private String ledgerType;
	private Date fromDate;
	private Category category;
	private Object reportKey;
	private Vector rows;
	private Date toDate;
	private Vector entries;
	private boolean modifyRequest;
	private String reportType;

	public int getLedgerId()
	{
		return ledgerId;
	}

	public boolean isSale()
	{
		return sale;
	}

	public String getLedgerType()
	{
		return ledgerType;
	}

	public Date getFromDate()
	{
		return fromDate;
	}

	public Category getCategory()
	{
		return category;
	}

	public Object getReportKey()
	{
		return reportKey;
	}

	/**
	 * Returns the stored Vector itself, so any change a caller makes to it shows in this response.
	 */
	public Vector getRows()
	{
		return rows;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public String getReportType()
	{
		return reportType;
	}

	public Object getFilter()
	{
		return filter;
	}

	public Object getAccountId()
	{
		return accountId;
	}

	public Object getItemId()
	{
		return itemId;
	}
}
