package com.as.common.messages;

import com.as.common.Message;

/** NewEntryRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class NewEntryRequest extends EditableRequest
{
	private static final long serialVersionUID = 1L;
}
