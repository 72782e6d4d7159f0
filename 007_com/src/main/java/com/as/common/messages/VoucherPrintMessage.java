package com.as.common.messages;

import com.as.common.Message;

/** VoucherPrintMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherPrintMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object entries;
	private String voucherType;

	public Object getEntries()
	{
		return entries;
	}

	public String getVoucherType()
	{
		return voucherType;
	}
}
