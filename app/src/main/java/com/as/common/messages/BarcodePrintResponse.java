package com.as.common.messages;

import com.as.common.Message;

/** BarcodePrintResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class BarcodePrintResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;
	private Object barcode;

	public long getId()
	{
		return id;
	}

	public Object getBarcode()
	{
		return barcode;
	}
	private String subKey;

	public String getSubKey()
	{
		return subKey;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setBarcode(Object barcode)
	{
		this.barcode = barcode;
	}

	public void setSubKey(String subKey)
	{
		this.subKey = subKey;
	}
}
