package com.as.common.messages;

import com.as.common.Message;
import com.as.common.Period;

/** MatchResults: plain data carried to and from the server, with the fields its callers set and read; a reply message (004 Gstr2CompareReport: one GSTR-2 return as JSON). */
public class MatchResults extends Message
{
	private static final long serialVersionUID = 1L;

	private Period period;
	private String json;

	public Period getPeriod()
	{
		return period;
	}

	public String getJson()
	{
		return json;
	}
}
