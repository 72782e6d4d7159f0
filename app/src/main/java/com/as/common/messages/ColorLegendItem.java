package com.as.common.messages;

import java.io.Serializable;

/** ColorLegendItem: plain data carried to and from the server, with the fields its callers set and read. */
public class ColorLegendItem implements Serializable
{
	private static final long serialVersionUID = 1L;
	private int column;
	private String color;
	private String label;
	public ColorLegendItem(int column, String color, String label)
	{
		this.column = column;
		this.color = color;
		this.label = label;
	}
	public int getColumn()
	{
		return column;
	}
	public String getColor()
	{
		return color;
	}
	public String getLabel()
	{
		return label;
	}
}
