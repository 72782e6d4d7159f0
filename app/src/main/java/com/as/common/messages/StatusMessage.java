package com.as.common.messages;

import com.as.common.Message;

/** StatusMessage: a status notice from the server that the head office module takes and shows nothing for. */
public class StatusMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int resultCode;
	private long itemId;
	private String name;

	/** The result of the request (production: an item's removal). */
	public int getResultCode()
	{
		return resultCode;
	}

	public void setResultCode(int resultCode)
	{
		this.resultCode = resultCode;
	}

	/** The item the status is about (production). */
	public long getItemId()
	{
		return itemId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
