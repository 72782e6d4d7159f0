package com.as.common.messages;

import com.as.common.Message;

/**
 * A consumption chart master entry (add, delete and their replies).
 */
public class ConsumptionChartMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long chartId;
	private String chartName;
	private long id;
	private String name;
	private boolean deletionRequest;

	/** The chart's id; the server's reply carries it as id. */
	public long getChartId()
	{
		return chartId != 0 ? chartId : id;
	}

	public void setChartId(long chartId)
	{
		this.chartId = chartId;
	}

	public String getChartName()
	{
		return chartName;
	}

	public void setChartName(String chartName)
	{
		this.chartName = chartName;
	}

	public long getId()
	{
		return id;
	}

	/** The chart's name; the chart master sends it as chartName. */
	public String getName()
	{
		return name != null ? name : chartName;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}
}
