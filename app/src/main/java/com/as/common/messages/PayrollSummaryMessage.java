package com.as.common.messages;

import com.as.common.Message;

/** PayrollSummaryMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class PayrollSummaryMessage extends Message
{
	private static final long serialVersionUID = 1L;
}
