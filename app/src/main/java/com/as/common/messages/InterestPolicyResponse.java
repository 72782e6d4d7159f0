package com.as.common.messages;

import com.as.common.Message;

/** InterestPolicyResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class InterestPolicyResponse extends Message
{
	private static final long serialVersionUID = 1L;
	private long id;
	private String subKey;

	public long getId() {
		return id;
	}

	public String getSubKey() {
		return subKey;
	}
}
