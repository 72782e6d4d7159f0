package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** PoolMoneyUpdateMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class PoolMoneyUpdateMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean deletionRequest;
	private Vector<Long> ids;
	private Object meetingId;

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	/** Ids of the groups blocked or unblocked (the reply carries the same ids). */
	public Vector<Long> getIds()
	{
		return ids;
	}

	public void setIds(Vector<Long> ids)
	{
		this.ids = ids;
	}

	public void setMeetingId(Object meetingId)
	{
		this.meetingId = meetingId;
	}
}
