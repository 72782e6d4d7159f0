package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** LedgerBalanceMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerBalanceMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Date fromDate;
	private long groupId;
	private Date toDate;
	private Vector balances;

	public Date getFromDate()
	{
		return fromDate;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public Vector getBalances()
	{
		return balances;
	}
}
