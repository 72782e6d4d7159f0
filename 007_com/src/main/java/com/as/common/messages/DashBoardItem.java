package com.as.common.messages;

import java.io.Serializable;

/** DashBoardItem: plain data carried to and from the server, with the fields its callers set and read. */
public class DashBoardItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String text;

	public String getText()
	{
		return text;
	}
}
