package com.as.common;

/** WorkOrder: plain data carried to and from the server, with the fields its callers set and read. */
public class WorkOrder extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean modifyRequest;
	private java.sql.Date deliveryDate;
	private long workerId;
	private java.sql.Date fy_from_date;

	public java.sql.Date getDeliveryDate()
	{
		return deliveryDate;
	}

	public long getWorkerId()
	{
		return workerId;
	}

	public java.sql.Date getFy_from_date()
	{
		return fy_from_date;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setWorkerId(long workerId)
	{
		this.workerId = workerId;
	}

	public void setDeliveryDate(java.sql.Date deliveryDate)
	{
		this.deliveryDate = deliveryDate;
	}

	public void setFy_from_date(java.sql.Date fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}
}
