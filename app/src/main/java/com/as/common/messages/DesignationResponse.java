package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;

/** DesignationResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class DesignationResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean backgroundTask;
	private Object timeSlot;
	private Date fy_from_date;

	public boolean isBackgroundTask()
	{
		return backgroundTask;
	}

	public Object getTimeSlot()
	{
		return timeSlot;
	}

	public Date getFy_from_date()
	{
		return fy_from_date;
	}
}
