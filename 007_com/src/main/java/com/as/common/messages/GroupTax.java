package com.as.common.messages;

import java.io.Serializable;

/** GroupTax: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupTax implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String comment;

	public String getComment()
	{
		return comment;
	}
}
