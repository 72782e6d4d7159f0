package com.as.common.messages;

/** ColorLegend: one entry of a report's colour legend (column, colour code, text) = ColorLegendEntry under the name some reports use. */
public class ColorLegend extends ColorLegendEntry
{
	private static final long serialVersionUID = 1L;

	public ColorLegend()
	{
	}

	public ColorLegend(int type, String colorCode, String text)
	{
		super(type, colorCode, text);
	}
}
