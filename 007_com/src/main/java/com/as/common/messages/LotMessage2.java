package com.as.common.messages;

import com.as.common.Message;

/** Production message: the reply to an issue of a lot. */
public class LotMessage2 extends Message {

    private static final long serialVersionUID = 1L;

    private String issueType;

    public String getIssueType() {
        return issueType;
    }
    private java.util.Vector issues;

    public java.util.Vector getIssues() {
        return issues;
    }
}
