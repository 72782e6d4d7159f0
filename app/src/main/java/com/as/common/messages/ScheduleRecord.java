package com.as.common.messages;

import java.io.Serializable;

/** ScheduleRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ScheduleRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String code;
	private long id;

	public String getCode()
	{
		return code;
	}

	public long getId()
	{
		return id;
	}
}
