package com.as.common;

import java.io.Serializable;

/**
 * SessionRecord: a transaction record/header of the finance context (held by id and by name in
 * ClientDataCache.getSessionsById/ByName), with the fields its callers read.
 */
public class SessionRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;

	public long getId()
	{
		return id;
	}
}
