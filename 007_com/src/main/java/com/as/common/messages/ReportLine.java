package com.as.common.messages;

import java.io.Serializable;

/** ReportLine: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object text;

	public Object getText()
	{
		return text;
	}
}
