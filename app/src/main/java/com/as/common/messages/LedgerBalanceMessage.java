package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/**
 * The group balance data: the group, the period and the balances of its ledgers. A
 * GroupBalanceRequest (004's group balance dialog) is one, filled by the server's reply, which
 * 004's GroupBalanceReport shows.
 */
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

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setBalances(Vector balances)
	{
		this.balances = balances;
	}
}
