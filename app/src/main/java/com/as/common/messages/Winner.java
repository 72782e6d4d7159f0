package com.as.common.messages;

import java.io.Serializable;

/** Winner: plain data carried to and from the server, with the fields its callers set and read. */
public class Winner implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String amount;
	private long contactId;

	public String getAmount()
	{
		return amount;
	}

	public long getContactId()
	{
		return contactId;
	}

	public void setContactId(long contactId)
	{
		this.contactId = contactId;
	}

	public void setAmount(String amount)
	{
		this.amount = amount;
	}
}
