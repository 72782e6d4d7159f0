package com.as.common.messages;

import java.util.Vector;

/**
 * Asks for or forwards meetings (request key names the action). The society's upcoming meeting
 * reply comes back as this message and its list window reads it as the meeting report.
 */
public class MeetingRequest extends MeetingReportMessage
{
	private static final long serialVersionUID = 1L;

	private String requestKey;

	public String getRequestKey()
	{
		return requestKey;
	}

	public void setRequestKey(String requestKey)
	{
		this.requestKey = requestKey;
	}

	/** = setMeetings. */
	public void setData(Vector data)
	{
		setMeetings(data);
	}

	/** = setRequestKey (the society's upcoming meeting report names its request so). */
	public void setRequestType(String requestType)
	{
		this.requestKey = requestType;
	}
}
