package com.as.common.messages;

import com.as.common.Message;

/** FinancialYearResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class FinancialYearResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private java.util.Vector financialYears;
	private long financialYearId;
	private boolean audited;

	public java.util.Vector getFinancialYears()
	{
		return financialYears;
	}

	public long getFinancialYearId()
	{
		return financialYearId;
	}

	public boolean isAudited()
	{
		return audited;
	}
}
