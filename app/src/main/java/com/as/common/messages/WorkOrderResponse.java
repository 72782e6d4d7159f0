package com.as.common.messages;

import com.as.common.Message;

/** Production message: the reply with a work order. */
public class WorkOrderResponse extends Message {

    private static final long serialVersionUID = 1L;

    private java.util.Vector issueData;

    public java.util.Vector getIssueData() {
        return issueData;
    }
    private String mode;

    public String getMode() {
        return mode;
    }
    private java.util.Vector orderData;

    public java.util.Vector getOrderData() {
        return orderData;
    }

    private java.util.Vector data;

    /** The work orders of the reply. */
    public java.util.Vector getData() {
        return data;
    }
}
