package com.as.common;

import java.io.Serializable;

/** MaterialItem: plain data carried to and from the server, with the fields its callers set and read. */
public class MaterialItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object shadeId;
	private Object balance;
	private Object quantity;
	private Object sizeId;
	private Object itemId;
	private Object remarks;

	public Object getShadeId()
	{
		return shadeId;
	}

	public Object getBalance()
	{
		return balance;
	}

	public Object getQuantity()
	{
		return quantity;
	}

	public Object getSizeId()
	{
		return sizeId;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public Object getRemarks()
	{
		return remarks;
	}
}
