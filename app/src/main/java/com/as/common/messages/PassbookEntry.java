package com.as.common.messages;

import java.io.Serializable;

/** PassbookEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class PassbookEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object ledgerId;
	private boolean mobileAccess;

	public Object getLedgerId()
	{
		return ledgerId;
	}

	public boolean isMobileAccess()
	{
		return mobileAccess;
	}
}
