package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** WorkOrderItem: plain data carried to and from the server, with the fields its callers set and read. */
public class WorkOrderItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal qty;
	private long styleId;
	private long typeId;
	private long itemId;
	private Object remarks;

	public BigDecimal getQty()
	{
		return qty;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getRemarks()
	{
		return remarks;
	}
}
