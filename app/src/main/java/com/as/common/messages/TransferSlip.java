/*
 * Holds one stock transfer slip that moves goods from one shelf to another, with its slip and GR
 * numbers, dates, transport details and item rows; callers fill it through setters and read it
 * through getters.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** TransferSlip: plain data carried to and from the server, with the fields its callers set and read. */
public class TransferSlip implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String vehicleNo;
	/**
	 * Shelf and user ids are primitive longs, so an unset one reads as 0 rather than null.
	 */
	private long toShelfId;
	private Vector items;
	private Object driverName;
	/**
	 * There are two separate dates: slipDate is a java.util.Date that can carry a time of day,
	 * while date is a java.sql.Date; setting one leaves the other untouched.
	 */
	private java.util.Date slipDate;
	private Object transporterName;
	private Object grNo;
	private Object slipNo;
	private long fromShelfId;
	private Vector rows;
	private Object transportInfo;
	private java.sql.Date date;
	private long userId;

	public String getVehicleNo()
	{
		return vehicleNo;
	}

	public long getToShelfId()
	{
		return toShelfId;
	}

	public Vector getItems()
	{
		return items;
	}

	public Object getDriverName()
	{
		return driverName;
	}

	public java.util.Date getSlipDate()
	{
		return slipDate;
	}

	public Object getTransporterName()
	{
		return transporterName;
	}

	public Object getGrNo()
	{
		return grNo;
	}

	public Object getSlipNo()
	{
		return slipNo;
	}

	public long getFromShelfId()
	{
		return fromShelfId;
	}

	public Vector getRows()
	{
		return rows;
	}

	public Object getTransportInfo()
	{
		return transportInfo;
	}

	public java.sql.Date getDate()
	{
		return date;
	}

	public long getUserId()
	{
		return userId;
	}

	public void setFromShelfId(long fromShelfId)
	{
		this.fromShelfId = fromShelfId;
	}

	public void setToShelfId(long toShelfId)
	{
		this.toShelfId = toShelfId;
	}

	public void setSlipNo(Object slipNo)
	{
		this.slipNo = slipNo;
	}

	public void setSlipDate(java.util.Date slipDate)
	{
		this.slipDate = slipDate;
	}

	public void setGrNo(Object grNo)
	{
		this.grNo = grNo;
	}

	public void setItems(Vector items)
	{
		// Stores the caller's Vector itself, so later changes to it show in this slip.
		this.items = items;
	}
}
