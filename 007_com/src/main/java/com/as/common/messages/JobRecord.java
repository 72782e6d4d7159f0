package com.as.common.messages;

import java.io.Serializable;

/** JobRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class JobRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int partyId;
	private String name;
	private long departmentId;
	private Object storeName;
	private long supplierId;

	public int getPartyId()
	{
		return partyId;
	}

	public String getName()
	{
		return name;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public Object getStoreName()
	{
		return storeName;
	}

	public long getSupplierId()
	{
		return supplierId;
	}
}
