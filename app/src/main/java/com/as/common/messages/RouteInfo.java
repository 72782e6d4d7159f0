package com.as.common.messages;

import java.io.Serializable;

/** A transport route (conveyance) of the institute: its id and name, as the session's route list holds it. */
public class RouteInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long routeId;
	private String name;

	public long getRouteId()
	{
		return routeId;
	}

	public void setRouteId(long routeId)
	{
		this.routeId = routeId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/** The route's name as the conveyance columns show it. */
	public String getConveyanceName()
	{
		return name;
	}

	/** Lookups list the route by name. */
	@Override
	public String toString()
	{
		return name == null ? "" : name;
	}
}
