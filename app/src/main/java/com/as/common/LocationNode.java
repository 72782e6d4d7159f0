package com.as.common;

import java.io.Serializable;

/** LocationNode: plain data carried to and from the server, with the fields its callers set and read. */
public class LocationNode implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Location location;
	private Object module;
	private Object subLocation;

	public Location getLocation()
	{
		return location;
	}

	public Object getModule()
	{
		return module;
	}

	public Object getSubLocation()
	{
		return subLocation;
	}
}
