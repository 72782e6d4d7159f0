package com.as.common.messages;

import com.as.common.Message;
import java.util.Collection;

/** ChequeReportMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ChequeReportMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object fromDate;
	private Collection rows;
	private Object toDate;

	public Object getFromDate()
	{
		return fromDate;
	}

	public Collection getRows()
	{
		return rows;
	}

	public Object getToDate()
	{
		return toDate;
	}
}
