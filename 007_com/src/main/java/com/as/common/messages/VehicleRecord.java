package com.as.common.messages;

import java.io.Serializable;

/** VehicleRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class VehicleRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object partInfo;
	private Object vehicle;
	private Object modelInfo;

	public Object getPartInfo()
	{
		return partInfo;
	}

	public Object getVehicle()
	{
		return vehicle;
	}

	public Object getModelInfo()
	{
		return modelInfo;
	}
}
