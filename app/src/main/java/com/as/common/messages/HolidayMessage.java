package com.as.common.messages;

import com.as.common.Message;

/** HolidayMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class HolidayMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private java.util.Date fy_from_date;
	private boolean permanent;
	private String description;

	private String holidayType;

	public void setHolidayType(String holidayType)
	{
		this.holidayType = holidayType;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setPermanent(boolean permanent)
	{
		this.permanent = permanent;
	}

	public void setFy_from_date(java.util.Date fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}
}
