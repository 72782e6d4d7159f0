package com.as.common.messages;

import java.io.Serializable;

/** AddressDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class AddressDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private long ownerId;
	private int ownerType;
	private boolean newFlag;

	/** The address's own id (an update replaces the address with this id). */
	public long getId()
	{
		return id;
	}

	public long getOwnerId()
	{
		return ownerId;
	}

	public int getOwnerType()
	{
		return ownerType;
	}

	public boolean isNew()
	{
		return newFlag;
	}
}
