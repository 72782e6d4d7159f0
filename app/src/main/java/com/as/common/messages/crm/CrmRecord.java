package com.as.common.messages.crm;

import java.io.Serializable;

/** CrmRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class CrmRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long contactPersonId;
	private long ledgerId;

	public long getContactPersonId()
	{
		return contactPersonId;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}
}
