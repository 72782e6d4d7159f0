package com.as.common.messages;

import java.io.Serializable;

/** WorkOrderItem: plain data carried to and from the server, with the fields its callers set and read. */
public class WorkOrderItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object qty;
	private Object styleId;
	private Object typeId;
	private int itemId;
	private Object remarks;

	public Object getQty()
	{
		return qty;
	}

	public Object getStyleId()
	{
		return styleId;
	}

	public Object getTypeId()
	{
		return typeId;
	}

	public int getItemId()
	{
		return itemId;
	}

	public Object getRemarks()
	{
		return remarks;
	}
}
