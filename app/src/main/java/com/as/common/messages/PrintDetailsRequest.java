package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** PrintDetailsRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintDetailsRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector voucherIds;
	private Vector otherIds;
	private String action;
	private String title;

	public void setVoucherIds(Vector voucherIds)
	{
		this.voucherIds = voucherIds;
	}

	public void setOtherIds(Vector otherIds)
	{
		this.otherIds = otherIds;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}
}
