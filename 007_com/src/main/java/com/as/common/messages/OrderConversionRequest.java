package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** OrderConversionRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class OrderConversionRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private Vector items;
	private int accountId;

	public int getAccountId()
	{
		return accountId;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setAccountId(int accountId)
	{
		this.accountId = accountId;
	}
}
