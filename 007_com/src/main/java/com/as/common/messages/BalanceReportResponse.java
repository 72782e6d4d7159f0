package com.as.common.messages;

import com.as.common.Message;

/** BalanceReportResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class BalanceReportResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object reportKey;
	private Object rows;

	public Object getReportKey()
	{
		return reportKey;
	}

	public Object getRows()
	{
		return rows;
	}
}
