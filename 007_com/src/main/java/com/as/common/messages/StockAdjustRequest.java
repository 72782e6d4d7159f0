package com.as.common.messages;

import com.as.common.Message;

/** StockAdjustRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class StockAdjustRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private String action;

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setAction(String action)
	{
		this.action = action;
	}
}
