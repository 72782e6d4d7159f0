package com.as.common.messages;

import com.as.common.Message;

/** Production message: the batch settings of the production module. */
public class BatchSetting extends Message {

    private static final long serialVersionUID = 1L;
}
