/*
 * A Message describing one placed element of a report or label layout: its name, position, size,
 * alignment, font size and weight. Every field has a getter and a setter. Position and size are
 * untyped Objects, so the caller chooses their numeric form.
 */
package com.as.common.messages;

import com.as.common.Message;

/** ReportElement: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportElement extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	/**
	 * Width, height, x and y default to null, not zero, so a reader must handle an element whose
	 * geometry was never set.
	 */
	private Object width;
	private Object height;
	private String alignment;
	private Object y;
	private Object x;

	public String getName()
	{
		return name;
	}

	public Object getWidth()
	{
		return width;
	}

	public Object getHeight()
	{
		return height;
	}

	public String getAlignment()
	{
		return alignment;
	}

	public Object getY()
	{
		return y;
	}

	public Object getX()
	{
		return x;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setX(Object x)
	{
		this.x = x;
	}

	public void setY(Object y)
	{
		this.y = y;
	}

	public void setWidth(Object width)
	{
		this.width = width;
	}

	public void setHeight(Object height)
	{
		this.height = height;
	}

	public void setAlignment(String alignment)
	{
		this.alignment = alignment;
	}

	/* The label editor's font of the element (004 BarcodePrintConfigPanel). */
	private int fontSize;
	/**
	 * Defaults to false, and fontSize defaults to 0, until their setters run.
	 */
	private boolean bold;

	public int getFontSize()
	{
		return fontSize;
	}

	public void setFontSize(int fontSize)
	{
		this.fontSize = fontSize;
	}

	public boolean isBold()
	{
		return bold;
	}

	public void setBold(boolean bold)
	{
		this.bold = bold;
	}
}
