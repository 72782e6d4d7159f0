package com.as.common.messages;

import com.as.common.Message;

/** PenaltyResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class PenaltyResponse extends Message
{
	private static final long serialVersionUID = 1L;
	private String actionName;

	public String getActionName() {
		return actionName;
	}
}
