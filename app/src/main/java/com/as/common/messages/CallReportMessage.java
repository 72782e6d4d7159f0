/*
 * Request and reply for call reports. The caller sets the request type, from-date, mobile number
 * and account id, and reads back the call list and the start and end dates. Fields never set stay
 * null.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** CallReportMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class CallReportMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private Date fromDate;
	private Vector calls;
	private Date endDate;
	private Date startDate;
	private String mobileNumber;
	private Object accountId;

	public Date getEndDate()
	{
		return endDate;
	}

	public Vector getCalls()
	{
		return calls;
	}

	/**
	 * Not linked to setFromDate, which writes the separate fromDate field; this returns null
	 * unless a start date was filled in by some other means.
	 */
	public Date getStartDate()
	{
		return startDate;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setCalls(Vector calls)
	{
		this.calls = calls;
	}

	public void setMobileNumber(String mobileNumber)
	{
		this.mobileNumber = mobileNumber;
	}

	public void setAccountId(Object accountId)
	{
		this.accountId = accountId;
	}
}
