package com.as.common.messages;

import com.as.common.Message;

/** Production message: the optional items of a process. */
public class OptionalItemsMessage extends Message {

    private static final long serialVersionUID = 1L;
}
