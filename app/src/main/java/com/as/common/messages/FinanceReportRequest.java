/*
 * Carries the filters of a finance report request: ledger, account, group, report code and type,
 * user, date range and several option values. Nearly every field has only a setter here. The two
 * dates are the only fields that can be read back through this class.
 */
package com.as.common.messages;

import com.as.common.Message;

/** FinanceReportRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class FinanceReportRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;
	private long accountId;
	private String reportCode;
	private String reportType;
	private long groupFilterId;
	/**
	 * Held as an int even though an overload accepts a long.
	 */
	private int userId;
	private Object name;
	private long groupId;
	private Object address;
	private Object entryType;
	private Object sisId;
	private Object financialYear;
	private Object ledgerBookOptions;

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setReportCode(String reportCode)
	{
		this.reportCode = reportCode;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setGroupFilterId(long groupFilterId)
	{
		this.groupFilterId = groupFilterId;
	}

	/**
	 * Java picks this overload for an int argument and the long overload for a long argument.
	 */
	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	public void setName(Object name)
	{
		this.name = name;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setAddress(Object address)
	{
		this.address = address;
	}

	public void setEntryType(Object entryType)
	{
		this.entryType = entryType;
	}

	public void setSisId(Object sisId)
	{
		this.sisId = sisId;
	}

	public void setFinancialYear(Object financialYear)
	{
		this.financialYear = financialYear;
	}

	public void setLedgerBookOptions(Object ledgerBookOptions)
	{
		this.ledgerBookOptions = ledgerBookOptions;
	}

	/**
	 * Typed java.sql.Date, so a caller holding a java.util.Date must convert it, for example with
	 * new java.sql.Date(d.getTime()).
	 */
	private java.sql.Date fromDate;

	public java.sql.Date getFromDate()
	{
		return fromDate;
	}

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	private java.sql.Date toDate;

	public java.sql.Date getToDate()
	{
		return toDate;
	}

	public void setToDate(java.sql.Date toDate)
	{
		this.toDate = toDate;
	}

	/** The user's id as the current user holds it (004 ReportDialogController2). */
	public void setUserId(long userId)
	{
		// The narrowing cast keeps only the low 32 bits. For example, 4294967297L becomes 1, and
		// 2147483648L becomes -2147483648.
		this.userId = (int) userId;
	}

	// 004 ReportDialogController2's TDS/TCS options: taxable amount, include option
	private boolean taxableAmount;
	/**
	 * Both flags have setters but no getters here, and they default to false.
	 */
	private boolean includeOption;

	public void setTaxableAmount(boolean taxableAmount)
	{
		this.taxableAmount = taxableAmount;
	}

	public void setIncludeOption(boolean includeOption)
	{
		this.includeOption = includeOption;
	}
}
