package com.as.common.messages;

import com.as.common.Message;

/** SaleReturnRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleReturnRequest extends Message
{
	private static final long serialVersionUID = 1L;

	public String type;
	public long refId;
	public long bookId;
}
