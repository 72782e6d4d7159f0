package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** TableOccupancy: plain data carried to and from the server, with the fields its callers set and read. */
public class TableOccupancy implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String occupancy;
	private Object tableId;
	private Object strict;
	private Object capacity;
	private long bookingId;
	private BigDecimal amount;

	public Object getTableId()
	{
		return tableId;
	}

	public Object getStrict()
	{
		return strict;
	}

	public Object getCapacity()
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
}
