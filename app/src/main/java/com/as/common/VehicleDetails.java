package com.as.common;

import java.io.Serializable;

/** VehicleDetails: the vehicle an order line is for (VOR orders): FIR number, model, engine and chassis numbers. */
public class VehicleDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String firNumber;
	private String model;
	private String engineNumber;
	private String chassisNumber;

	public String getFirNumber()
	{
		return firNumber;
	}

	public String getModel()
	{
		return model;
	}

	public String getEngineNumber()
	{
		return engineNumber;
	}

	public String getChassisNumber()
	{
		return chassisNumber;
	}
}
