package com.as.common.messages;

import com.as.common.Message;

/** SaleVoucherMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleVoucherMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object details;

	public Object getDetails()
	{
		return details;
	}
}
