package com.as.common.messages;

import com.as.common.Message;

/** OrderReopenResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class OrderReopenResponse extends StockUpdateResponse
{
	private static final long serialVersionUID = 1L;
}
