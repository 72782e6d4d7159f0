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

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setReportCode(String reportCode)
	{
		this.reportCode = reportCode;
	}

	/** The user the request is made for (-1: an "A" type user), as ReportDialogController2's "CBD" FinanceReportRequest sets it. */
	private int userId;

	/** Sets the user id (AccountStatement's print requests pass their print variant here). */
	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	/** The account group a balance request is limited to (0: none; AccountStatement's "CBD" request, as ReportDialogController2's setGroupFilterId(0L)). */
	private long groupFilterId;

	/** Sets the group filter. */
	public void setGroupFilterId(long groupFilterId)
	{
		this.groupFilterId = groupFilterId;
	}

	/** The company setting AccountStatement's "CBD" and "A_TRAN" requests carry (CompanyInfo.aW()). */
	private int businessType;

	/** Sets the business type. */
	public void setBusinessType(int businessType)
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
