package com.as.common.messages;

import com.as.common.Message;

/** FlaggedRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class FlaggedRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Flag flag;
	private int flagOptions;

	public Flag getFlag()
	{
		return flag;
	}

	public int getFlagOptions()
	{
		return flagOptions;
	}
}
