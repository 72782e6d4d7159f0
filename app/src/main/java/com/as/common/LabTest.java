/*
 * Holds one lab test definition for serialization: the test name, the minimum and maximum values
 * with a remark for each, the unit, and the id of the item the test belongs to.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** LabTest: plain data carried to and from the server, with the fields its callers set and read. */
public class LabTest implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String testName;
	private BigDecimal minValue;
	private BigDecimal maxValue;
	private String minRemarks;
	private String maxRemarks;
	private String unit;
	/**
	 * A primitive long, so getItemId returns 0 until setItemId has been called.
	 */
	private long itemId;

	public long getItemId()
	{
		return itemId;
	}

	public void setTestName(String testName)
	{
		this.testName = testName;
	}

	public void setMinValue(BigDecimal minValue)
	{
		this.minValue = minValue;
	}

	public void setMaxValue(BigDecimal maxValue)
	{
		this.maxValue = maxValue;
	}

	public void setMinRemarks(String minRemarks)
	{
		this.minRemarks = minRemarks;
	}

	public void setMaxRemarks(String maxRemarks)
	{
		this.maxRemarks = maxRemarks;
	}

	public void setUnit(String unit)
	{
		this.unit = unit;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}
}
