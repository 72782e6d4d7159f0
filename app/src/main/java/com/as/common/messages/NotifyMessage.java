/*
 * Holds a name, an integer result code and a worker id for the reply; only getters exist, so
 * nothing in this class sets them.
 */
package com.as.common.messages;

import com.as.common.Message;

/** Production message: the reply to a worker deletion. */
public class NotifyMessage extends Message {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }
    private long workerId;

    public long getWorkerId() {
        return workerId;
    }
}
