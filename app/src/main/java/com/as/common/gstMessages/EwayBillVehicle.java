package com.as.common.gstMessages;

import java.io.Serializable;

/** EwayBillVehicle: plain data carried to and from the server, with the fields its callers set and read. */
public class EwayBillVehicle implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object transDocNo;
	private Object fromPlace;
	private Object enteredDate;
	private Object userGSTINTransin;
	private String transMode;
	private Object vehicleNo;
	private Object transDocDate;

	public Object getTransDocNo()
	{
		return transDocNo;
	}

	public Object getFromPlace()
	{
		return fromPlace;
	}

	public Object getEnteredDate()
	{
		return enteredDate;
	}

	public Object getUserGSTINTransin()
	{
		return userGSTINTransin;
	}

	public String getTransMode()
	{
		return transMode;
	}

	public Object getVehicleNo()
	{
		return vehicleNo;
	}

	public Object getTransDocDate()
	{
		return transDocDate;
	}
}
