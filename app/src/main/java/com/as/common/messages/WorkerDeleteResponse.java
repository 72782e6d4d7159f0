package com.as.common.messages;

import com.as.common.Message;

/** WorkerDeleteResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class WorkerDeleteResponse extends Message
{
	private static final long serialVersionUID = 1L;
	private int resultCode;
	private long workerId;
	private String name;

	public int getResultCode() {
		return resultCode;
	}

	public long getWorkerId() {
		return workerId;
	}

	public String getName() {
		return name;
	}
}
