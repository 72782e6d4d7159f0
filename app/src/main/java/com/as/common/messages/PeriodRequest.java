package com.as.common.messages;

/**
 * PeriodRequest: plain data carried to and from the server, with the fields its callers set and read.
 * It is the PrintParams the statement printers read (AccountStatement fills one and prints with it):
 * its period, party, title and print options are PrintParams' fields.
 */
public class PeriodRequest extends PrintParams
{
	private static final long serialVersionUID = 1L;

	private boolean printRequest;
	private String reportCode;

	/** AccountStatement's name for {@link #getPartyName()} (the account the statement is of). */
	public String d()
	{
		return getPartyName();
	}

	/** AccountStatement's name for {@link #getPartyName()} where it shows or prints the statement's name (a group statement's too). */
	public String e()
	{
		return getPartyName();
	}

	/** AccountStatement's name for {@link #getTitle()} (the statement's kind it sets with c: "A", "GROUP_A", "GAB_SELFI"). */
	public String g()
	{
		return getTitle();
	}

	/** AccountStatement's name for {@link #getFromDate()}. */
	public java.util.Date et_()
	{
		return getFromDate();
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setReportCode(String reportCode)
	{
		this.reportCode = reportCode;
	}

	/** AccountStatement's name for {@link #setTitle(String)}. */
	public void c(String c)
	{
		setTitle(c);
	}

	/** AccountStatement's name for {@link #setItemWise(boolean)} (its vertical print). */
	public void a(boolean a)
	{
		setItemWise(a);
	}

	/** AccountStatement's name for {@link #setSummary(String)}. */
	public void d(String d)
	{
		setSummary(d);
	}

	/** AccountStatement's name for {@link #setConfirmation(boolean)}. */
	public void b(boolean b)
	{
		setConfirmation(b);
	}

	/** AccountStatement's name for {@link #setPartyId(long)} (the account's id). */
	public void cx_(long cx_)
	{
		setPartyId(cx_);
	}

	/** AccountStatement's name for {@link #setFromDate(java.util.Date)}. */
	public void a(java.util.Date fromDate)
	{
		setFromDate(fromDate);
	}

	/** AccountStatement's name for {@link #setToDate(java.util.Date)}. */
	public void b(java.util.Date toDate)
	{
		setToDate(toDate);
	}

	/** AccountStatement's name for {@link #setPartyName(String)} (the account's name). */
	public void a(String partyName)
	{
		setPartyName(partyName);
	}

	/** AccountStatement's second text of the account (LedgerAccount.r()), kept as the print's code (no evidence of its name). */
	public void b(String code)
	{
		setCode(code);
	}

	/** The user the request is made for (-1: an "A" type user), as ReportDialogController2's "CBD" FinanceReportRequest sets it. */
	private int userId;

	/** AccountStatement's name for the user id setter (its print requests pass their print variant here). */
	public void a(int userId)
	{
		this.userId = userId;
	}

	/** The account group a balance request is limited to (0: none; AccountStatement's "CBD" request, as ReportDialogController2's setGroupFilterId(0L)). */
	private long groupFilterId;

	/** AccountStatement's name for the group filter setter. */
	public void d(long groupFilterId)
	{
		this.groupFilterId = groupFilterId;
	}

	/** The company setting AccountStatement's "CBD" and "A_TRAN" requests carry (CompanyInfo.aW()). */
	private int businessType;

	/** AccountStatement's name for the business type setter. */
	public void b(int businessType)
	{
		this.businessType = businessType;
	}

	/** The account group of a group statement ("GROUP_A": its group's rows). */
	private long groupId;

	/** AccountStatement's name for the group setter (a "GROUP_A" reply's group). */
	public void e(long groupId)
	{
		this.groupId = groupId;
	}
}
