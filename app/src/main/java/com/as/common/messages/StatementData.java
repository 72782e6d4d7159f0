/*
 * Carries one statement between client and server: its title, invoices, lines, primary and
 * secondary rows, advances, party name and report code, with the account id and financial-year
 * start date it belongs to. It is a Message and also declares Serializable, so every non-transient
 * field below travels with it. Each getter returns the stored object itself, not a copy, so a
 * caller that edits a returned Vector or Date changes this message.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

/** StatementData: plain data carried to and from the server, with the fields its callers set and read. */
public class StatementData extends com.as.common.Message implements Serializable
{
	/**
	 * Sender and receiver must share this value, or Java serialization rejects the stream with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String title;
	private Vector invoices;
	private Vector lines;
	private Vector primaryRows;
	private String oldName;
	private Collection advances;
	private Collection secondaryRows;
	private Object partyName;
	private Object reportCode;
	private boolean directPrintRequest;
	private Date fy_from_date;
	/**
	 * A primitive, so an unset account reads as 0 rather than null.
	 */
	private long accountId;
	private long dw_;

	public Collection getAdvances()
	{
		return advances;
	}

	public Collection getSecondaryRows()
	{
		return secondaryRows;
	}

	public Object getPartyName()
	{
		return partyName;
	}

	public Object getReportCode()
	{
		return reportCode;
	}

	public Vector getPrimaryRows()
	{
		return primaryRows;
	}

	public boolean isDirectPrintRequest()
	{
		return directPrintRequest;
	}

	public Date getFy_from_date()
	{
		return fy_from_date;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public String getTitle()
	{
		return title;
	}

	public Vector getInvoices()
	{
		return invoices;
	}

	public String getOldName()
	{
		return oldName;
	}

	public Vector getLines()
	{
		return lines;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setInvoices(Vector invoices)
	{
		this.invoices = invoices;
	}

	public void setLines(Vector lines)
	{
		this.lines = lines;
	}

	public void setPrimaryRows(Vector primaryRows)
	{
		this.primaryRows = primaryRows;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setFy_from_date(Date fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}

	/** The statement's report code (039 FinanceStatementPrinter: "SP_H_DETAIL" picks the account layout). */
	public void setReportCode(Object reportCode)
	{
		this.reportCode = reportCode;
	}
}
