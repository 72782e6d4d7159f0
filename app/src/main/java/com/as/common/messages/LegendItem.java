package com.as.common.messages;

/** LegendItem: a line of a table's colour legend (a ColorLegendEntry: type, colour code, text). */
public class LegendItem extends ColorLegendEntry
{
	private static final long serialVersionUID = 1L;

	public LegendItem(int type, String colorCode, String text)
	{
		super(type, colorCode, text);
	}
}
