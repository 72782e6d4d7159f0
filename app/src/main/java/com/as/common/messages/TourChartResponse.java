package com.as.common.messages;

/**
 * TourChartResponse: a tour chart as the server sends it (add/update/delete replies, the full
 * list); it is the TourChart the store holds (id, name), with its code and sub key.
 */
public class TourChartResponse extends TourChart
{
	private static final long serialVersionUID = 1L;

	private Object code;

	public Object getCode()
	{
		return code;
	}
	private String subKey;

	public String getSubKey()
	{
		return subKey;
	}
}
