package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** VoucherBatch: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherBatch extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector vouchers;
	private String messageType;

	public void setVouchers(Vector vouchers)
	{
		this.vouchers = vouchers;
	}

	public void setMessageType(String messageType)
	{
		this.messageType = messageType;
	}
}
