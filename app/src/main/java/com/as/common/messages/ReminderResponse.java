package com.as.common.messages;

import com.as.common.Message;

/** ReminderResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ReminderResponse extends Message
{
	private static final long serialVersionUID = 1L;
	private String action;
	private long id;

	public String getAction() {
		return action;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
