package com.as.common;

import java.io.Serializable;

/** AllocationItem: plain data carried to and from the server, with the fields its callers set and read. */
public class AllocationItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long allocationId;
	private Object productId;
	private Object quantity;

	public long getAllocationId()
	{
		return allocationId;
	}

	public Object getProductId()
	{
		return productId;
	}

	public Object getQuantity()
	{
		return quantity;
	}

	public void setProductId(Object productId)
	{
		this.productId = productId;
	}

	public void setAllocationId(long allocationId)
	{
		this.allocationId = allocationId;
	}
}
