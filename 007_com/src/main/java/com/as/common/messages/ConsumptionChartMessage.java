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

	public long getChartId()
	{
		return chartId;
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

	public String getName()
	{
		return name;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}
}
