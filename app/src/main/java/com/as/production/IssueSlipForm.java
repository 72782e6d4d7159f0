package com.as.production;

import com.as.common.Message;

/** The issue slip form the issue slip window hosts: it takes the production replies meant for it. */
public interface IssueSlipForm {

    void handleMessage(Message message);
}
