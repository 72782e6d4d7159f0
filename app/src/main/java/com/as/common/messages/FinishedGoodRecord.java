package com.as.common.messages;

import java.io.Serializable;

/**
 * FinishedGoodRecord: plain data carried to and from the server, with the fields its callers set and read. A job of the
 * production module (BatchInfo) is one: 038's prints read the jobs they look up (lookup 43) as FinishedGoodRecord.
 */
public class FinishedGoodRecord extends Group implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	public String getName()
	{
		return name;
	}
}
