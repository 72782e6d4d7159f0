package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** FeedbackMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class FeedbackMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean modifyRequest;
	private Vector feedbacks;
	private String remarks;

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public Vector getFeedbacks()
	{
		return feedbacks;
	}

	public void setFeedbacks(Vector feedbacks)
	{
		this.feedbacks = feedbacks;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}
}
