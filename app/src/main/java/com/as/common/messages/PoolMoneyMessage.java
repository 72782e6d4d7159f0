package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** PoolMoneyMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class PoolMoneyMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private boolean refresh;
	private Object id;
	private long accountId;
	private Vector resultRows;
	private Object meetingId;
	private java.util.Date fromDate;
	private java.util.Date toDate;

	public java.util.Date getFromDate()
	{
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public java.util.Date getToDate()
	{
		return toDate;
	}

	public void setToDate(java.util.Date toDate)
	{
		this.toDate = toDate;
	}

	public Vector getResultRows()
	{
		return resultRows;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setRefresh(boolean refresh)
	{
		this.refresh = refresh;
	}

	public void setId(Object id)
	{
		this.id = id;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setMeetingId(Object meetingId)
	{
		this.meetingId = meetingId;
	}

	// The server answers a request with the same message, its rows filled (030 reports and
	// PoolMoneyManager read the reply by its request type).
	private boolean showReport;
	private Object memberData;

	public String getRequestType()
	{
		return requestType;
	}

	public boolean isRefresh()
	{
		return refresh;
	}

	public Object getId()
	{
		return id;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Object getMeetingId()
	{
		return meetingId;
	}

	public void setResultRows(Vector resultRows)
	{
		this.resultRows = resultRows;
	}

	/** Whether the group list reply opens the group report (the server's answer to a refresh request; the request's own flag is isRefresh). */
	public boolean isShowReport()
	{
		return showReport;
	}

	public void setShowReport(boolean showReport)
	{
		this.showReport = showReport;
	}

	/** Member ids of a group (";"-separated), e.g. those left after SET_GROUP_MEMBER_LEFT. */
	public Object getMemberData()
	{
		return memberData;
	}

	public void setMemberData(Object memberData)
	{
		this.memberData = memberData;
	}
}
