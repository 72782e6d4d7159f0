package com.as.common.messages;

import com.as.common.Message;

/** WholeSaleMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class WholeSaleMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long slipNo;
	private Object slipType;

	public long getSlipNo()
	{
		return slipNo;
	}

	public Object getSlipType()
	{
		return slipType;
	}
}
