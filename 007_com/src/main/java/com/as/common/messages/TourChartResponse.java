package com.as.common.messages;

import com.as.common.Message;
import java.io.Serializable;

/** TourChartResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class TourChartResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object code;
	private Serializable id;

	public Object getCode()
	{
		return code;
	}

	public Serializable getId()
	{
		return id;
	}
	private String subKey;

	public String getSubKey()
	{
		return subKey;
	}
}
