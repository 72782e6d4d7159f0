package com.as.common.messages;

import com.as.common.Message;

/** JobWorkerMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class JobWorkerMessage extends Message
{
	private static final long serialVersionUID = 1L;

    private long batchId;

    public long getBatchId() {
        return batchId;
    }
    private long jobId;

    public long getJobId() {
        return jobId;
    }
    private String name;

    public String getName() {
        return name;
    }
    private long workerId;

    public long getWorkerId() {
        return workerId;
    }
}
