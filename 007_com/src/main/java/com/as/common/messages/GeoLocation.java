package com.as.common.messages;

import java.io.Serializable;

/** GeoLocation: plain data carried to and from the server, with the fields its callers set and read. */
public class GeoLocation implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object latitude;
	private Object longitude;

	public Object getLatitude()
	{
		return latitude;
	}

	public Object getLongitude()
	{
		return longitude;
	}

	public void setLatitude(Object latitude)
	{
		this.latitude = latitude;
	}

	public void setLongitude(Object longitude)
	{
		this.longitude = longitude;
	}
}
