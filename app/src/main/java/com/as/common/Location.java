package com.as.common;

import java.io.Serializable;

/** Location: plain data carried to and from the server, with the fields its callers set and read. */
public class Location implements Serializable
{
	private static final long serialVersionUID = 1L;

	private double latitude;
	private double longitude;

	/** The place's latitude in degrees (006 payroll punch and work locations). */
	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}

	public void setLongitude(double longitude)
	{
		this.longitude = longitude;
	}
}
