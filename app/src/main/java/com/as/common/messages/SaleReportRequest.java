/*
 * Carries the filters of a sale report request: report type, party, agent, book, date range, user
 * code and filter text, plus a debug flag. It has only setters.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;

/** SaleReportRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleReportRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long partyId;
	private String reportType;
	private String oldName;
	private boolean debug;
	/**
	 * The dates are java.sql.Date through the import, so a java.util.Date must be converted first,
	 * e.g. new Date(utilDate.getTime()).
	 */
	private Date toDate;
	private Date fromDate;
	private Object userCode;
	/**
	 * agentId is an int while partyId and bookId are long.
	 */
	private int agentId;
	private String filterText;
	private long bookId;

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setDebug(boolean debug)
	{
		this.debug = debug;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setUserCode(Object userCode)
	{
		this.userCode = userCode;
	}

	public void setAgentId(int agentId)
	{
		this.agentId = agentId;
	}

	public void setFilterText(String filterText)
	{
		this.filterText = filterText;
	}

	public void setBookId(long bookId)
	{
		this.bookId = bookId;
	}
}
