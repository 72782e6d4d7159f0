/*
 * Holds a date range and a result Vector for a summary, together with a request date, an active
 * flag, a user name and a session code that the caller sets.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** SummaryRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class SummaryRequest extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * Because java.sql.Date is the imported type, both range fields take that type, and a plain
	 * java.util.Date cannot be passed in without converting it.
	 */
	private Date fromDate;
	private Vector rows;
	private Date toDate;

	public Date getFromDate()
	{
		return fromDate;
	}

	public Vector getRows()
	{
		return rows;
	}

	public Date getToDate()
	{
		return toDate;
	}
	/**
	 * requestDate and active have setters only, while fromDate, toDate and rows have getters only.
	 */
	private Date requestDate;
	private boolean active;

	public void setRequestDate(Date requestDate)
	{
		this.requestDate = requestDate;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	private String sessionCode;

	public String getSessionCode() {
		return sessionCode;
	}

	public void setSessionCode(String sessionCode) {
		this.sessionCode = sessionCode;
	}
}
