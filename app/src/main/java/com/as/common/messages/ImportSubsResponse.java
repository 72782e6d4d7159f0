package com.as.common.messages;

import com.as.common.Message;

/** ImportSubsResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ImportSubsResponse extends Message
{
	private static final long serialVersionUID = 1L;
	private long id;
	private long ledgerId;
	private String mobileNumber;

	public long getId() {
		return id;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}
}
