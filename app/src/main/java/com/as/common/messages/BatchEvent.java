/*
 * Describes a batch event for one item, location and style with its batch number. The item,
 * location, style and batch number are only written here, so they go out with the message, while
 * kind, sub-kind, type and items are only read and stay 0 or null unless deserialized with values.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** BatchEvent: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchEvent extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long itemId;
	private long locationId;
	private long styleId;
	private String batchNo;
	private long kindId;
	private long subKindId;
	private Object type;
	private Vector items;

	public long getKindId()
	{
		return kindId;
	}

	public long getSubKindId()
	{
		return subKindId;
	}

	public Object getType()
	{
		return type;
	}

	public Vector getItems()
	{
		return items;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setLocationId(long locationId)
	{
		this.locationId = locationId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setBatchNo(String batchNo)
	{
		this.batchNo = batchNo;
	}
}
