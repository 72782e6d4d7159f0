package com.as.common.messages;

import java.io.Serializable;
import java.util.ArrayList;

/** NumericValue: plain data carried to and from the server, with the fields its callers set and read. */
public class NumericValue implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object pageWidth;
	private int value;
	private Object pageHeight;
	private ArrayList elements;

	public Object getPageWidth()
	{
		return pageWidth;
	}

	public int getValue()
	{
		return value;
	}

	public Object getPageHeight()
	{
		return pageHeight;
	}

	public ArrayList getElements()
	{
		return elements;
	}

	public void setPageWidth(Object pageWidth)
	{
		this.pageWidth = pageWidth;
	}

	public void setPageHeight(Object pageHeight)
	{
		this.pageHeight = pageHeight;
	}

	public void setElements(ArrayList elements)
	{
		this.elements = elements;
	}
}
