package com.as.common.messages;

import com.as.common.Message;

/** GroupComparisonRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupComparisonRequest extends Message
{
	private static final long serialVersionUID = 1L;
	private java.util.Vector data;
	private boolean onScreen;

	public java.util.Vector getData() {
		return data;
	}

	public boolean isOnScreen() {
		return onScreen;
	}
}
