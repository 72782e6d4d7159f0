package com.as.common.messages;

import com.as.common.Message;

/** MeetingDetailMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class MeetingDetailMessage extends Message
{
	private static final long serialVersionUID = 1L;

	/** Kind of detail carried ("M" = the meeting's group details); read directly by 030's PoolMoneyManager. */
	public String detailType;

	public String getDetailType()
	{
		return detailType;
	}

	public void setDetailType(String detailType)
	{
		this.detailType = detailType;
	}

	/** The pool group the details are asked for. */
	private Long groupId;

	public Long getGroupId()
	{
		return groupId;
	}

	public void setGroupId(Long groupId)
	{
		this.groupId = groupId;
	}

	/** The meeting saved from the meeting details window (null in a request for a group's details). */
	private PoolMeeting meeting;

	public PoolMeeting getMeeting()
	{
		return meeting;
	}

	public void setMeeting(PoolMeeting meeting)
	{
		this.meeting = meeting;
	}
}
