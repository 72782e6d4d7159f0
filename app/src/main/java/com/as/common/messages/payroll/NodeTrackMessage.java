package com.as.common.messages.payroll;

import com.as.common.Message;

/** NodeTrackMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class NodeTrackMessage extends Message
{
	private static final long serialVersionUID = 1L;
}
