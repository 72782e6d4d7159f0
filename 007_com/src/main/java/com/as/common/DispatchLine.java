package com.as.common;

import java.io.Serializable;

/** DispatchLine: plain data carried to and from the server, with the fields its callers set and read. */
public class DispatchLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long orderId;

	public long getOrderId()
	{
		return orderId;
	}
}
