package com.as.common.messages;

import com.as.common.Period;
import java.io.Serializable;

/** MatchResults: plain data carried to and from the server, with the fields its callers set and read. */
public class MatchResults implements Serializable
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
