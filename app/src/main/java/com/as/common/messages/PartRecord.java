/*
 * Exposes a part's name, location, status, currency id, stock item id, part number, tag number and
 * two BigDecimal amounts. There are only getters and no constructor, so these private fields can
 * be filled only through deserialization or reflection.
 */
package com.as.common.messages;

import com.as.common.Location;
import java.io.Serializable;

/** PartRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class PartRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private java.math.BigDecimal csAmount;
	/**
	 * tagNo and partNumber are typed Object, so readers must cast them to the type they expect.
	 */
	private Object tagNo;
	private java.math.BigDecimal msAmount;
	private String name;
	private Location location;
	private long status;
	private long currencyId;
	private Object partNumber;
	private int stockItemId;

	public java.math.BigDecimal getCsAmount()
	{
		return csAmount;
	}

	public Object getTagNo()
	{
		return tagNo;
	}

	public java.math.BigDecimal getMsAmount()
	{
		return msAmount;
	}

	public Object getPartNumber()
	{
		return partNumber;
	}

	public int getStockItemId()
	{
		return stockItemId;
	}

	public String getName()
	{
		return name;
	}

	public Location getLocation()
	{
		return location;
	}

	public long getStatus()
	{
		return status;
	}

	public long getCurrencyId()
	{
		return currencyId;
	}
}
