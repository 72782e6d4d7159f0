package com.as.common.messages;

import com.as.common.Message;

/** RefreshMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class RefreshMessage extends Message
{
	private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }
    private long recordId;

    public long getRecordId() {
        return recordId;
    }
    private long recordType;

    public long getRecordType() {
        return recordType;
    }
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }
}
