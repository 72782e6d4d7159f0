package com.as.common.messages;

import com.as.common.Message;

/** StockMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class StockMessage extends Message
{
	private static final long serialVersionUID = 1L;

    private java.util.Vector details;

    public java.util.Vector getDetails() {
        return details;
    }
    private Object jobWorker;

    public Object getJobWorker() {
        return jobWorker;
    }
}
