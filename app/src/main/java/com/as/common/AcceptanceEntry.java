package com.as.common;

import java.io.Serializable;

/** AcceptanceEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class AcceptanceEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object ledgerId;

	public Object getLedgerId()
	{
		return ledgerId;
	}
}
