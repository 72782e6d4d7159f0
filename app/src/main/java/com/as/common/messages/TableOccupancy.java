/*
 * Holds the same table fields as TableInfo, namely id, occupancy text, amount, capacity and the
 * strict flag, plus the id of the booking on the table. Each field has a getter and a setter.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** TableOccupancy: plain data carried to and from the server, with the fields its callers set and read. */
public class TableOccupancy implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String occupancy;
	private long tableId;
	private boolean strict;
	private BigDecimal capacity;
	/**
	 * bookingId is a primitive long, so when no booking has been set it reads 0 rather than null.
	 */
	private long bookingId;
	/**
	 * amount and capacity start as null, unlike TaxComponent's values, which start at
	 * BigDecimal.ZERO, so check them before doing arithmetic.
	 */
	private BigDecimal amount;

	public long getTableId()
	{
		return tableId;
	}

	public boolean getStrict()
	{
		return strict;
	}

	public BigDecimal getCapacity()
	{
		return capacity;
	}

	public long getBookingId()
	{
		return bookingId;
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

	public void setBookingId(long bookingId)
	{
		this.bookingId = bookingId;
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

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}
}
