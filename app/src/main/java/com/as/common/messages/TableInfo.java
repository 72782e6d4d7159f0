/*
 * Describes one restaurant table's state: its id, occupancy text, amount, capacity and whether its
 * seating is strict, each with a getter and a setter.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** TableInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class TableInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String occupancy;
	/**
	 * amount and capacity have no initial value, so they read null until set. strict defaults to
	 * false and tableId to 0.
	 */
	private BigDecimal amount;
	private long tableId;
	private boolean strict;
	private BigDecimal capacity;

	public long getTableId()
	{
		return tableId;
	}

	/**
	 * The boolean is read through getStrict, not isStrict.
	 */
	public boolean getStrict()
	{
		return strict;
	}

	public BigDecimal getCapacity()
	{
		return capacity;
	}

	public String getOccupancy()
	{
		return occupancy;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public void setOccupancy(String occupancy)
	{
		this.occupancy = occupancy;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setTableId(long tableId)
	{
		this.tableId = tableId;
	}

	public void setStrict(boolean strict)
	{
		this.strict = strict;
	}

	public void setCapacity(BigDecimal capacity)
	{
		this.capacity = capacity;
	}
}
