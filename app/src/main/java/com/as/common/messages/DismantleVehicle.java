/*
 * Describes a dismantled vehicle by series, model name, stock number, VIN, location id, barcode,
 * remarks and a condition code. The class has getters only, so its values arrive through
 * deserialization.
 */
package com.as.common.messages;

import java.io.Serializable;

/** DismantleVehicle: the stock vehicle of a dismantling record (series, model, stock no., location, label data). */
public class DismantleVehicle implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String series;
	private String modelName;
	private String stockNo;
	private String vin;
	/**
	 * This is a primitive long, so an unset location reads as 0 rather than null.
	 */
	private long locationId;
	private String barcode;
	private String remarks;
	private int condition;

	public String getSeries()
	{
		return series;
	}

	public String getModelName()
	{
		return modelName;
	}

	public String getStockNo()
	{
		return stockNo;
	}

	public String getVin()
	{
		return vin;
	}

	public long getLocationId()
	{
		return locationId;
	}

	public String getBarcode()
	{
		return barcode;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public int getCondition()
	{
		return condition;
	}
}
