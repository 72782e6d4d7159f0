package com.as.common.messages;

import com.as.common.Message;

/** ChargeResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ChargeResponse extends ItemEntry
{
	private static final long serialVersionUID = 1L;
}
