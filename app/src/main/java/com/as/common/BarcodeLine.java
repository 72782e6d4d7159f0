package com.as.common;

import java.io.Serializable;

/** BarcodeLine: plain data carried to and from the server, with the fields its callers set and read. */
public class BarcodeLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String barcodeName;
	private Object barcodeId;

	public String getBarcodeName()
	{
		return barcodeName;
	}

	public void setBarcodeId(Object barcodeId)
	{
		this.barcodeId = barcodeId;
	}

	public void setBarcodeName(String barcodeName)
	{
		this.barcodeName = barcodeName;
	}
}
