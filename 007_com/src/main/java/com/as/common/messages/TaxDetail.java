package com.as.common.messages;

import com.as.common.Message;

/** TaxDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxDetail extends Message
{
	private static final long serialVersionUID = 1L;

	private Object itemCode;

	public Object getItemCode()
	{
		return itemCode;
	}
}
