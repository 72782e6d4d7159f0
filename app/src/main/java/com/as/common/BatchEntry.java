/*
 * Read-only serializable batch entry: lot, entry, style, type and item ids, a description, a list
 * of items, and several loosely typed values held as Object. No member here changes a field, so
 * each value is whatever the object held when it was built or deserialized.
 */
package com.as.common;

import java.io.Serializable;
import java.util.Vector;

/** BatchEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * A boxed Long, so an absent lot reads as null, while the primitive long ids below read as 0
	 * when unset.
	 */
	private Long lotId;
	/**
	 * A raw Vector with no element type. getItems returns this same instance, so a caller that
	 * adds or removes entries changes this entry's list.
	 */
	private Vector items;
	private Object orderNo;
	private long entryId;
	private Object name;
	private long styleId;
	private Object subItemId;
	private long typeId;
	private Object orderNumber;
	private String description;
	private long itemId;
	private Object orderId;
	/**
	 * Amount and rate are typed Object, so readers must check and cast them before doing
	 * arithmetic.
	 */
	private Object amount;
	private Object groupId;
	private Object rate;

	public Long getLotId()
	{
		return lotId;
	}

	public Vector getItems()
	{
		return items;
	}

	public Object getOrderNo()
	{
		return orderNo;
	}

	public long getEntryId()
	{
		return entryId;
	}

	public Object getName()
	{
		return name;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public Object getSubItemId()
	{
		return subItemId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public Object getOrderNumber()
	{
		return orderNumber;
	}

	public String getDescription()
	{
		return description;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getOrderId()
	{
		return orderId;
	}

	public Object getAmount()
	{
		return amount;
	}

	public Object getGroupId()
	{
		return groupId;
	}

	public Object getRate()
	{
		return rate;
	}
}
