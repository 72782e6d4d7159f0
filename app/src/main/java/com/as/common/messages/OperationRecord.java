package com.as.common.messages;

import java.io.Serializable;

/** OperationRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class OperationRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }
    private long sisId;

    public long getSisId() {
        return sisId;
    }
}
