package com.as.common.messages;

import com.as.common.Message;

/** Production message: the reply to a work order request. */
public class WagesMessage extends Message {

    private static final long serialVersionUID = 1L;
}
