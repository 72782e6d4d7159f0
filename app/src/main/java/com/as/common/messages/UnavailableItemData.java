package com.as.common.messages;

import com.as.common.Message;

/** UnavailableItemData: plain data carried to and from the server, with the fields its callers set and read. */
public class UnavailableItemData extends Message
{
	private static final long serialVersionUID = 1L;

	private String itemCode;

	public String getItemCode()
	{
		return itemCode;
	}
}
