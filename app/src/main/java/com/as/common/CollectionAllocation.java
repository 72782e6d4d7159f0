package com.as.common;

import java.io.Serializable;

/** CollectionAllocation: plain data carried to and from the server, with the fields its callers set and read. */
public class CollectionAllocation implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int collectionBoyId;
	private Object collectionDate;
	private Object reference;
	private Object utrNo;
	private Object amount;
	private Object allocationId;
	private Object remarks;

	public int getCollectionBoyId()
	{
		return collectionBoyId;
	}

	public Object getCollectionDate()
	{
		return collectionDate;
	}

	public Object getReference()
	{
		return reference;
	}

	public Object getUtrNo()
	{
		return utrNo;
	}

	public Object getAmount()
	{
		return amount;
	}

	public Object getAllocationId()
	{
		return allocationId;
	}

	public Object getRemarks()
	{
		return remarks;
	}
}
