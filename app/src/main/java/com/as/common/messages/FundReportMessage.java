package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** FundReportMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class FundReportMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object voucherMode;
	private Vector results;
	private Object requestKey;

	public Object getVoucherMode()
	{
		return voucherMode;
	}

	public Vector getResults()
	{
		return results;
	}

	public Object getRequestKey()
	{
		return requestKey;
	}
}
