package com.as.common.messages;

import com.as.common.Message;

/** WorkerChangeResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class WorkerChangeResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private long batchId;
	private long workerId;

	public long getBatchId()
	{
		return batchId;
	}

	public long getWorkerId()
	{
		return workerId;
	}

    private String oldName;

    public String getOldName() {
        return oldName;
    }
    private String reference;

    public String getReference() {
        return reference;
    }
}
