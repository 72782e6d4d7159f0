package com.as.common;

import com.as.common.messages.FlagRequest;
import java.io.Serializable;

/** GstApiClient: plain data carried to and from the server, with the fields its callers set and read. */
public class GstApiClient implements Serializable
{
	private static final long serialVersionUID = 1L;

	private FlagRequest a;

	public void a(FlagRequest a)
	{
		this.a = a;
	}
}
