package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.sql.Date;

/** PoolEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class PoolEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private String place;
	private int memberId;
	private BigDecimal paidAmount;
	private Object date;
	private BigDecimal lossAmount;
	private Object groupId;
	private Date meetingDate;

	public int getMemberId()
	{
		return memberId;
	}

	public BigDecimal getPaidAmount()
	{
		return paidAmount;
	}

	public Object getDate()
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

	public void setGroupId(Object groupId)
	{
		this.groupId = groupId;
	}

	public void setMemberId(int memberId)
	{
		this.memberId = memberId;
	}

	public void setMeetingDate(Date meetingDate)
	{
		this.meetingDate = meetingDate;
	}
}
