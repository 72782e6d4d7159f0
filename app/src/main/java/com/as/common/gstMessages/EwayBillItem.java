package com.as.common.gstMessages;

import java.io.Serializable;

/** EwayBillItem: plain data carried to and from the server, with the fields its callers set and read. */
public class EwayBillItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object productName;
	private String hsnCode;

	public Object getProductName()
	{
		return productName;
	}

	public String getHsnCode()
	{
		return hsnCode;
	}
}
