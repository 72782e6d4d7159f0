package com.as.common.messages;

import java.util.Vector;

/**
 * Reply to a consumption chart request (report type CCHART or CHARTDETAIL): the chart's meter
 * readings from the report's from date.
 */
public class ConsumptionChart extends ReportResponse
{
	private static final long serialVersionUID = 1L;

	private Vector readings;

	public Vector getReadings()
	{
		return readings;
	}
}
