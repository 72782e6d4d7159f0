/*
 * Bundles a vehicle's part info, dismantling vehicle and model info with its registration, engine
 * and VIN numbers, make, model, body, dealer and purchase details, all read through getters only.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** VehicleRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class VehicleRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private com.as.common.ComponentRecord partInfo;
	private DismantleVehicle vehicle;
	private VehicleModelInfo modelInfo;
	private Object entryNo;
	private Object regNo;
	private long bodyId;
	private long dealerId;
	/**
	 * getPurchaseDate returns the mutable Date object as held, not a copy.
	 */
	private java.util.Date purchaseDate;
	private long makeId;
	private Object engineNo;
	private long modelId;
	/**
	 * A BigDecimal, so an unset odometer is null, whereas the long and int fields read as 0.
	 */
	private BigDecimal odometer;
	private int month;
	/**
	 * Kept apart from modelInfo's own year; nothing in this class keeps the two equal.
	 */
	private int year;
	private Object vin;

	public com.as.common.ComponentRecord getPartInfo()
	{
		return partInfo;
	}

	public DismantleVehicle getVehicle()
	{
		return vehicle;
	}

	public VehicleModelInfo getModelInfo()
	{
		return modelInfo;
	}

	public Object getEntryNo()
	{
		return entryNo;
	}

	public Object getRegNo()
	{
		return regNo;
	}

	public long getBodyId()
	{
		return bodyId;
	}

	public long getDealerId()
	{
		return dealerId;
	}

	public java.util.Date getPurchaseDate()
	{
		return purchaseDate;
	}

	public long getMakeId()
	{
		return makeId;
	}

	public Object getEngineNo()
	{
		return engineNo;
	}

	public long getModelId()
	{
		return modelId;
	}

	public BigDecimal getOdometer()
	{
		return odometer;
	}

	public int getMonth()
	{
		return month;
	}

	public int getYear()
	{
		return year;
	}

	public Object getVin()
	{
		return vin;
	}
}
