/*
 * A Serializable bean, outside the Message hierarchy, whose setters store each reading and date
 * exactly as given; apart from the chart id, every field can be read back.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/**
 * Opening and closing meter reading of one apartment for a period.
 */
public class MeterReading implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long apartmentId;
	private long chartId;
	/**
	 * Both readings start null and are BigDecimal, so a caller working out a difference must test
	 * each for null, and the result keeps the larger scale of the inputs, e.g. 1250.50 minus 1200
	 * gives 50.50.
	 */
	private BigDecimal closingReading;
	private Date fromDate;
	private BigDecimal openingReading;
	private Date toDate;

	public long getApartmentId()
	{
		return apartmentId;
	}

	public void setApartmentId(long apartmentId)
	{
		this.apartmentId = apartmentId;
	}

	public void setChartId(long chartId)
	{
		this.chartId = chartId;
	}

	public BigDecimal getClosingReading()
	{
		return closingReading;
	}

	public void setClosingReading(BigDecimal closingReading)
	{
		this.closingReading = closingReading;
	}

	public Date getFromDate()
	{
		return fromDate;
	}

	public BigDecimal getOpeningReading()
	{
		return openingReading;
	}

	public void setOpeningReading(BigDecimal openingReading)
	{
		this.openingReading = openingReading;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}
}
