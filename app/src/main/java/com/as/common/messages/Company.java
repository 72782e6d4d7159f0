/*
 * Holds a company's print and identity details as a message: item format and option, notes, print
 * columns and time format, a logo flag, code, company id, map position and mobile numbers. Outside
 * code can only read most fields; compId, latitude and longitude are the only ones with setters.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** Company: plain data carried to and from the server, with the fields its callers set and read. */
public class Company extends Message
{
	private static final long serialVersionUID = 1L;

	private Object itemFormatOption;
	private int typeCode;
	private int printColumns;
	private Object notes;
	private Object printTimeFormat;
	private Object itemFormat;
	private Object code;
	private boolean printLogo;
	private Object compId;
	private Object longitude;
	private Object latitude;
	private Vector mobileNumbers;

	public Object getItemFormatOption()
	{
		return itemFormatOption;
	}

	public int getTypeCode()
	{
		return typeCode;
	}

	public int getPrintColumns()
	{
		return printColumns;
	}

	public Object getNotes()
	{
		return notes;
	}

	public Object getPrintTimeFormat()
	{
		return printTimeFormat;
	}

	public Object getItemFormat()
	{
		return itemFormat;
	}

	public Object getCode()
	{
		return code;
	}

	public boolean isPrintLogo()
	{
		return printLogo;
	}

	public Object getLongitude()
	{
		return longitude;
	}

	public Object getLatitude()
	{
		return latitude;
	}

	public Vector getMobileNumbers()
	{
		return mobileNumbers;
	}

	public Object getCompId()
	{
		return compId;
	}

	public void setCompId(Object compId)
	{
		this.compId = compId;
	}

	/**
	 * The double is boxed to a Double inside an Object field, so setLatitude(12.5) makes
	 * getLatitude() return a Double 12.5 typed as Object, which callers must cast. setLongitude
	 * works the same way.
	 */
	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}

	public void setLongitude(double longitude)
	{
		this.longitude = longitude;
	}
}
