/*
 * Request to change the delivery mode of items: the sender fills mode, GR number and date, modify
 * type and items through setters, and only deliveryBy and date can be read back here.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** DeliveryModeRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class DeliveryModeRequest extends Message
{
	private String mode;
	private String grNo;
	private java.util.Date grDate;

	private static final long serialVersionUID = 1L;

	private String modifyType;
	/**
	 * A raw Vector, so the element type is unchecked and sender and server must agree on what each
	 * item is.
	 */
	private Vector items;

	public void setModifyType(String modifyType)
	{
		this.modifyType = modifyType;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setMode(String mode)
	{
		this.mode = mode;
	}

	public void setGrNo(String grNo)
	{
		this.grNo = grNo;
	}

	public void setGrDate(java.util.Date grDate)
	{
		this.grDate = grDate;
	}

	/** Set by 004 BulkModifyController. */
	private String deliveryBy;

	public String getDeliveryBy()
	{
		return deliveryBy;
	}

	public void setDeliveryBy(String deliveryBy)
	{
		this.deliveryBy = deliveryBy;
	}

	private java.util.Date date;

	public java.util.Date getDate()
	{
		return date;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}
}
