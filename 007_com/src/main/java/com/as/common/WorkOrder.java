package com.as.common;

/** WorkOrder: plain data carried to and from the server, with the fields its callers set and read. */
public class WorkOrder extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean modifyRequest;
	private Object deliveryDate;
	private long workerId;
	private Object fy_from_date;

	public Object getDeliveryDate()
	{
		return deliveryDate;
	}

	public long getWorkerId()
	{
		return workerId;
	}

	public Object getFy_from_date()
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
}
