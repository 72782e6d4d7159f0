package com.as.common;

import java.io.Serializable;

/** TaxSetting: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxSetting implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object unitRate;
	private String type;
	private Object name;
	private Object percent;

	public Object getUnitRate()
	{
		return unitRate;
	}

	public String getType()
	{
		return type;
	}

	public Object getName()
	{
		return name;
	}

	public Object getPercent()
	{
		return percent;
	}
}
