package com.as.common.messages;

import java.io.Serializable;

/** TableBooking: plain data carried to and from the server, with the fields its callers set and read. */
public class TableBooking implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object customerName;
	private Object id;

	public Object getCustomerName()
	{
		return customerName;
	}

	public Object getId()
	{
		return id;
	}
}
