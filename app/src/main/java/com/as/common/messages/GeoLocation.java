package com.as.common.messages;

/** GeoLocation: the place (latitude, longitude) of an assigned work; a com.as.common.Location. */
public class GeoLocation extends com.as.common.Location
{
	private static final long serialVersionUID = 1L;
}
