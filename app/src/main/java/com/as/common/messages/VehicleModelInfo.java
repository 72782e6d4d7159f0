package com.as.common.messages;

import java.io.Serializable;

/** VehicleModelInfo: the model data of a dismantling record (model year). */
public class VehicleModelInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int year;

	public int getYear()
	{
		return year;
	}
}
