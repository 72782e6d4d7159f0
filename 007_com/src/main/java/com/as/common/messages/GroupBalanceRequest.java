package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** GroupBalanceRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupBalanceRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean detailed;
	private long groupId;
	private Date fromDate;
	private Vector balances;
	private Date toDate;

	public Date getFromDate()
	{
		return fromDate;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public Vector getBalances()
	{
		return balances;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public void setDetailed(boolean detailed)
	{
		this.detailed = detailed;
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
}
