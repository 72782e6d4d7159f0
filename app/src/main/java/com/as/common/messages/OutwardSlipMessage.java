/*
 * Carries one outward slip: a header (slip id and number, processor id, date, delivery mode and
 * terms, vehicle number, destination, cases, remarks), gross and net weights, and the line items
 * in a raw Vector. Each field has a plain getter and setter, except modifyRequest, which only has
 * a setter. Nothing is checked or derived, so a field that was never set reads back as null, or as
 * 0 for the long ids.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/** OutwardSlipMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class OutwardSlipMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String deliveryMode;
	private String deliveryTerms;
	private String vehicleNo;
	private String remarks;
	/**
	 * The weights are BigDecimal, so decimal values keep their exact scale; each stays null until
	 * setGrossWeight or setNetWeight is called.
	 */
	private BigDecimal grossWeight;
	private BigDecimal netWeight;
	private String destination;
	private String cases;
	/**
	 * getItems returns the same Vector instance that setItems stored, so a change made through
	 * either reference is seen by both.
	 */
	private Vector items;
	private boolean modifyRequest;
	/**
	 * slipId and slipNo are set independently; nothing here ties one to the other.
	 */
	private long slipId;
	private long slipNo;
	private long processorId;
	private Date date;

	public String getDeliveryMode()
	{
		return deliveryMode;
	}

	public String getVehicleNo()
	{
		return vehicleNo;
	}

	public String getDeliveryTerms()
	{
		return deliveryTerms;
	}

	public Vector getItems()
	{
		return items;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public long getSlipId()
	{
		return slipId;
	}

	public BigDecimal getNetWeight()
	{
		return netWeight;
	}

	public String getCases()
	{
		return cases;
	}

	public long getSlipNo()
	{
		return slipNo;
	}

	public long getProcessorId()
	{
		return processorId;
	}

	public String getDestination()
	{
		return destination;
	}

	public Date getDate()
	{
		return date;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setDeliveryMode(String deliveryMode)
	{
		this.deliveryMode = deliveryMode;
	}

	public void setDeliveryTerms(String deliveryTerms)
	{
		this.deliveryTerms = deliveryTerms;
	}

	public void setVehicleNo(String vehicleNo)
	{
		this.vehicleNo = vehicleNo;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setGrossWeight(BigDecimal grossWeight)
	{
		this.grossWeight = grossWeight;
	}

	public void setNetWeight(BigDecimal netWeight)
	{
		this.netWeight = netWeight;
	}

	public void setDestination(String destination)
	{
		this.destination = destination;
	}

	public void setCases(String cases)
	{
		this.cases = cases;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setSlipId(long slipId)
	{
		this.slipId = slipId;
	}

	public void setSlipNo(long slipNo)
	{
		this.slipNo = slipNo;
	}

	public void setProcessorId(long processorId)
	{
		this.processorId = processorId;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}
}
