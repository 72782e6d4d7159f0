package com.as.common.messages;

import com.as.common.Message;

/** OrderMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class OrderMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String orderKey;
	private int orderStatus;
	private Object orderNo;

	public String getOrderKey()
	{
		return orderKey;
	}

	public int getOrderStatus()
	{
		return orderStatus;
	}

	public Object getOrderNo()
	{
		return orderNo;
	}
}
