package com.as.common.messages;

import java.io.Serializable;

/** PersonalDocument: plain data carried to and from the server, with the fields its callers set and read. */
public class PersonalDocument implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String ownerId;

	public String getOwnerId()
	{
		return ownerId;
	}
}
