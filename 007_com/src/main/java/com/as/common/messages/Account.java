package com.as.common.messages;

import com.as.common.Message;

/** A ledger account of the company (party, agent, delivery person ...). */
public class Account extends Message {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }
}
