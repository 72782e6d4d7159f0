package com.as.common.messages;

import java.io.Serializable;

/** GroupDiscount: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupDiscount implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;

	public long getLedgerId()
	{
		return ledgerId;
	}
}
