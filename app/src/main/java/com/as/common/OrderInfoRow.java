package com.as.common;

import java.io.Serializable;

/** OrderInfoRow: plain data carried to and from the server, with the fields its callers set and read. */
public class OrderInfoRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object orderNo;
	private Object date;
	private Object quantity;
	private Object balanceQuantity;

	public Object getOrderNo()
	{
		return orderNo;
	}

	public Object getDate()
	{
		return date;
	}

	public Object getQuantity()
	{
		return quantity;
	}

	public Object getBalanceQuantity()
	{
		return balanceQuantity;
	}
}
