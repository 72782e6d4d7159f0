/*
 * Carries one member's entry in a pool: the member and group, paid and loss amounts, place, and
 * the meeting date and times. Amounts are BigDecimal, so money keeps exact decimals. Place and
 * meeting date can only be set, paid and loss amounts and date can only be read, and member, group
 * and times have both.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.sql.Date;

/** PoolEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class PoolEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private String place;
	private long memberId;
	private BigDecimal paidAmount;
	/**
	 * This date and meetingDate are separate fields, so setMeetingDate does not change what
	 * getDate returns.
	 */
	private java.util.Date date;
	private BigDecimal lossAmount;
	private Object groupId;
	private Date meetingDate;

	public long getMemberId()
	{
		return memberId;
	}

	public BigDecimal getPaidAmount()
	{
		return paidAmount;
	}

	public java.util.Date getDate()
	{
		return date;
	}

	public BigDecimal getLossAmount()
	{
		return lossAmount;
	}

	public void setPlace(String place)
	{
		this.place = place;
	}

	public Object getGroupId()
	{
		return groupId;
	}

	public void setGroupId(Object groupId)
	{
		this.groupId = groupId;
	}

	public void setMemberId(long memberId)
	{
		this.memberId = memberId;
	}

	/**
	 * java.sql.Time values hold only a time of day; start and end are stored as given, with no
	 * ordering check.
	 */
	private java.sql.Time startTime;
	private java.sql.Time endTime;

	public void setStartTime(java.sql.Time startTime)
	{
		this.startTime = startTime;
	}

	public java.sql.Time getStartTime()
	{
		return startTime;
	}

	public void setEndTime(java.sql.Time endTime)
	{
		this.endTime = endTime;
	}

	public java.sql.Time getEndTime()
	{
		return endTime;
	}

	public void setMeetingDate(Date meetingDate)
	{
		this.meetingDate = meetingDate;
	}
}
