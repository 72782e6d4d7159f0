package com.as.common.messages;

import com.as.common.Message;

/** DestinationRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class DestinationRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;
	private String voucherType;
	private String requestType;

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}
}
