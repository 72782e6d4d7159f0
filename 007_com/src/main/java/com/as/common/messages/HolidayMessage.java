package com.as.common.messages;

import com.as.common.Message;

/** HolidayMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class HolidayMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String holidayType;

	public void setHolidayType(String holidayType)
	{
		this.holidayType = holidayType;
	}
}
