/*
 * Carries a report or account query between client and server as a bundle of fields with accessors
 * and no logic. Dates bound the period, ids pick the agent and account, flags and codes pick the
 * report form, and vectors carry the rows and entries of the reply. Each accessor reads or writes
 * one field directly, so calls may come in any order. A field not yet set reads as null, zero or
 * false.
 */
package com.as.common.messages;

import com.as.common.Message;
import com.as.common.StockTransaction;
import java.util.Date;
import java.util.Vector;

/** AccountRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class AccountRequest extends Message
{
	/**
	 * Pins the serialization class id, so both ends must ship the same field layout.
	 */
	private static final long serialVersionUID = 1L;

	private int agentId;
	/**
	 * fromDate and toDate are java.sql.Date while asOnDate is java.util.Date, so callers convert
	 * when moving a date between the range and the as-on value.
	 */
	private java.sql.Date fromDate;
	private Date asOnDate;
	private boolean itemWise;
	private Vector rows;
	private Vector<StockTransaction> transactions;
	private int summaryType;
	private String reportName;
	private String reportCode;
	private Vector records;
	private int layout;
	private Object detailType;
	// the ledgers' entries, a list per book (004 ledger book reply; 039 LedgerBookReport, AdjustmentStatementPrinter)
	private Vector<Vector<com.as.common.LedgerEntry2>> ledgerEntries;
	private long accountId;
	private Vector entries;
	private String reportType;
	private Object invoiceNo;
	private java.sql.Date toDate;
	private String oldName;
	private boolean tabular;
	private String responseType;
	private String type;

	public int getAgentId()
	{
		return agentId;
	}

	public java.sql.Date getFromDate()
	{
		return fromDate;
	}

	public Date getAsOnDate()
	{
		return asOnDate;
	}

	public boolean isItemWise()
	{
		return itemWise;
	}

	public Vector getRows()
	{
		return rows;
	}

	public Vector<StockTransaction> getTransactions()
	{
		return transactions;
	}

	public int getSummaryType()
	{
		return summaryType;
	}

	public String getReportName()
	{
		return reportName;
	}

	public String getReportCode()
	{
		return reportCode;
	}

	public Vector getRecords()
	{
		return records;
	}

	/**
	 * Stores the caller's vector itself, not a copy, so later changes the caller makes to it show
	 * in this message.
	 */
	public void setRecords(Vector records)
	{
		this.records = records;
	}

	public int getLayout()
	{
		return layout;
	}

	public Object getDetailType()
	{
		return detailType;
	}

	/**
	 * Returns the typed per-book lists as a raw Vector, so callers cast each element back to a
	 * Vector of LedgerEntry2.
	 */
	public Vector getLedgerEntries()
	{
		return ledgerEntries;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public String getReportType()
	{
		return reportType;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public java.sql.Date getToDate()
	{
		return toDate;
	}

	public String getOldName()
	{
		return oldName;
	}

	public boolean isTabular()
	{
		return tabular;
	}

	public String getResponseType()
	{
		return responseType;
	}

	public String getType()
	{
		return type;
	}
	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setToDate(java.sql.Date toDate)
	{
		this.toDate = toDate;
	}

}
