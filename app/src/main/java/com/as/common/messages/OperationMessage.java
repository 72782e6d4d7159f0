package com.as.common.messages;

import com.as.common.Message;

/** OperationMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class OperationMessage extends Message
{
	private static final long serialVersionUID = 1L;
}
