package com.as.common.messages;

import java.io.Serializable;

/** ProductInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class ProductInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object code;
	private long id;
	private int barcodeMode;
	private String name;
	private Object itemCode;
	private Object unit;
	private Object itemName;

	public Object getCode()
	{
		return code;
	}

	public long getId()
	{
		return id;
	}

	public int getBarcodeMode()
	{
		return barcodeMode;
	}

	public String getName()
	{
		return name;
	}

	public Object getItemCode()
	{
		return itemCode;
	}

	public Object getUnit()
	{
		return unit;
	}

	public Object getItemName()
	{
		return itemName;
	}
}
