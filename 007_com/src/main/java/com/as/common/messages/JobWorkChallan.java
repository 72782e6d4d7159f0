package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** JobWorkChallan: plain data carried to and from the server, with the fields its callers set and read. */
public class JobWorkChallan implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object despatchMode;
	private Object vehicleNo;
	private Object deliveryTerms;
	private Vector items;
	private Object orderNo;
	private java.sql.Date date;
	private Object deliveryAddressId;
	private Object destination;
	private Object challanNo;
	private long partyId;

	public Object getDespatchMode()
	{
		return despatchMode;
	}

	public Object getVehicleNo()
	{
		return vehicleNo;
	}

	public Object getDeliveryTerms()
	{
		return deliveryTerms;
	}

	public Vector getItems()
	{
		return items;
	}

	public Object getOrderNo()
	{
		return orderNo;
	}

	public java.sql.Date getDate()
	{
		return date;
	}

	public Object getDeliveryAddressId()
	{
		return deliveryAddressId;
	}

	public Object getDestination()
	{
		return destination;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public long getPartyId()
	{
		return partyId;
	}
}
