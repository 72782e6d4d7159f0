/*
 * Collects a request type, a chart id, a from/to java.sql.Date range and a raw Vector of readings,
 * each through its own setter. The class has no getters and checks nothing, so any field left
 * unset stays null, or 0 for the id.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/**
 * Asks for (CCHART) or saves (CHARTDETAIL) the meter readings of a consumption chart.
 */
public class ChartRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector readings;
	private String requestType;
	private java.sql.Date fromDate;
	private java.sql.Date toDate;
	private long chartId;

	public void setReadings(Vector readings)
	{
		this.readings = readings;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setChartId(long chartId)
	{
		this.chartId = chartId;
	}

	public void setToDate(java.sql.Date toDate)
	{
		this.toDate = toDate;
	}
}
