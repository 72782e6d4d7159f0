package com.as.common.messages;

import com.as.common.Message;

/** VoucherSettingMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherSettingMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int printMode;

	public int getPrintMode()
	{
		return printMode;
	}
}
