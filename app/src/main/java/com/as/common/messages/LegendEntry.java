package com.as.common.messages;

import java.io.Serializable;

/** LegendEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class LegendEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int column;
	private String color;
	private String text;

	public LegendEntry()
	{
	}

	/** A colour legend line: the column it applies to, the colour (hex) and its meaning. */
	public LegendEntry(int column, String color, String text)
	{
		this.column = column;
		this.color = color;
		this.text = text;
	}

	public int getColumn()
	{
		return column;
	}

	public String getColor()
	{
		return color;
	}

	public String getText()
	{
		return text;
	}
}
