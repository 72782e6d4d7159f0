/*
 * Holds a job-work challan's header and lines: despatch mode, vehicle number, delivery terms,
 * destination, challan number, date, party id and the items Vector. Each is read and written
 * through a getter and setter pair, except orderNo and deliveryAddressId, which have getters only.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** JobWorkChallan: plain data carried to and from the server, with the fields its callers set and read. */
public class JobWorkChallan implements Serializable
{
	/**
	 * serialVersionUID is fixed at 1, so Java serialization treats objects written before and
	 * after compatible field changes as the same class version.
	 */
	private static final long serialVersionUID = 1L;

	private Object despatchMode;
	private Object vehicleNo;
	private Object deliveryTerms;
	/**
	 * setItems keeps the Vector it is given, not a copy, so the caller and this challan share one
	 * list.
	 */
	private Vector items;
	private Object orderNo;
	/**
	 * date is a java.sql.Date, so setDate accepts that type only and not a plain java.util.Date.
	 */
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

	public void setDespatchMode(Object despatchMode)
	{
		this.despatchMode = despatchMode;
	}

	public void setVehicleNo(Object vehicleNo)
	{
		this.vehicleNo = vehicleNo;
	}

	public void setDeliveryTerms(Object deliveryTerms)
	{
		this.deliveryTerms = deliveryTerms;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setChallanNo(Object challanNo)
	{
		this.challanNo = challanNo;
	}

	public void setDestination(Object destination)
	{
		this.destination = destination;
	}

	public void setDate(java.sql.Date date)
	{
		this.date = date;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}
}
