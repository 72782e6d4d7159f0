package com.as.common.messages;

import java.io.Serializable;

/** PrintProfile: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintProfile implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int printMode;

	public int getPrintMode()
	{
		return printMode;
	}
}
