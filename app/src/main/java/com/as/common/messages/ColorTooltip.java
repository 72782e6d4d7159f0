package com.as.common.messages;

import java.io.Serializable;

/** ColorTooltip: plain data carried to and from the server, with the fields its callers set and read. */
public class ColorTooltip implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int column;
	private String color;
	private String text;

	public ColorTooltip()
	{
	}

	/** One line of a table's colour legend: the column coloured, the colour (hex) and its meaning. */
	public ColorTooltip(int column, String color, String text)
	{
		this.column = column;
		this.color = color;
		this.text = text;
	}

	public int getColumn()
	{
		return column;
	}

	public void setColumn(int column)
	{
		this.column = column;
	}

	public String getColor()
	{
		return color;
	}

	public void setColor(String color)
	{
		this.color = color;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}
}
