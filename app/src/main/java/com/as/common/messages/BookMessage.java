package com.as.common.messages;

import com.as.common.Message;

/** BookMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class BookMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long fromId;
	private long toId;
	private boolean detailed;
	private String reportKey;
	private String bookName;

	public String getBookName()
	{
		return bookName;
	}

	public void setFromId(long fromId)
	{
		this.fromId = fromId;
	}

	public void setToId(long toId)
	{
		this.toId = toId;
	}

	public void setDetailed(boolean detailed)
	{
		this.detailed = detailed;
	}

	public void setReportKey(String reportKey)
	{
		this.reportKey = reportKey;
	}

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

	/** The book's rows (024's sale and purchase detail summaries). */
	private java.util.Vector rows;

	public java.util.Vector getRows()
	{
		return rows;
	}

	public void setRows(java.util.Vector rows)
	{
		this.rows = rows;
	}
}
