package com.as.client.charts.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** ChartPoint: one value of a chart, with its category label and the series it belongs to. */
public class ChartPoint implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String label;
	private String series;
	private BigDecimal value;
	private long key;

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public String getSeries()
	{
		return series;
	}

	public void setSeries(String series)
	{
		this.series = series;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public void setValue(BigDecimal value)
	{
		this.value = value;
	}

	/** The id the values of one slice or bar are summed under (a department, a worker ...). */
	public long getKey()
	{
		return key;
	}

	public void setKey(long key)
	{
		this.key = key;
	}
}
