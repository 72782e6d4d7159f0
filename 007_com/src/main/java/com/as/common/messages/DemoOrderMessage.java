package com.as.common.messages;

import com.as.common.Message;

/** DemoOrderMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DemoOrderMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object orderNo;
	private Object orderDate;

	public Object getOrderNo()
	{
		return orderNo;
	}

	public Object getOrderDate()
	{
		return orderDate;
	}
}
