/*
 * Carries an update to a query's tracking for serialization: query and circle ids, previous
 * circle, assigned user, date, time, remarks and a FlagMessage, each filled through a setter.
 */
package com.as.common.messages.crm;

import com.as.common.Message;
import com.as.common.messages.FlagMessage;

/** QueryTrackMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class QueryTrackMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int time;
	private String remarks;
	private Object oldName;
	private FlagMessage flagMessage;
	/**
	 * circleId is an int while previousCircleId is a long; setCircleId and setPreviousCircleId
	 * each write only their own field.
	 */
	private int circleId;
	private Object queryId;
	private long previousCircleId;
	private java.util.Date date;
	/**
	 * A long user id here, while QueryTrack keeps assignedUser as a String.
	 */
	private long assignedUser;
	public void setDate(java.util.Date date)
	{
		this.date = date;
	}
	public void setAssignedUser(long assignedUser)
	{
		this.assignedUser = assignedUser;
	}

	public void setTime(int time)
	{
		this.time = time;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setFlagMessage(FlagMessage flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setCircleId(int circleId)
	{
		this.circleId = circleId;
	}

	public void setQueryId(Object queryId)
	{
		this.queryId = queryId;
	}

	public void setPreviousCircleId(long previousCircleId)
	{
		this.previousCircleId = previousCircleId;
	}
}
