package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** AgencySaleResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class AgencySaleResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector vouchers;
	private boolean printRequest;

	public Vector getVouchers()
	{
		return vouchers;
	}

	public boolean isPrintRequest()
	{
		return printRequest;
	}
}
