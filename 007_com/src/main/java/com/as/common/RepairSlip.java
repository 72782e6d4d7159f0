package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** RepairSlip: plain data carried to and from the server, with the fields its callers set and read. */
public class RepairSlip extends Message
{
	private static final long serialVersionUID = 1L;

	private String remarks;
	private long ledgerId;
	private Object deliveryDate;
	private String quantity;
	private Object notes;
	private Object slipDate;
	private Object fy_from_date;
	private String slipNo;
	private long itemId;
	private int customerId;
	private BigDecimal estimatedCharges;
	private String id;
	private Date date;
	private long workerId;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public Object getDeliveryDate()
	{
		return deliveryDate;
	}

	public String getQuantity()
	{
		return quantity;
	}

	public Object getNotes()
	{
		return notes;
	}

	public Object getSlipDate()
	{
		return slipDate;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public String getSlipNo()
	{
		return slipNo;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public long getItemId()
	{
		return itemId;
	}

	public int getCustomerId()
	{
		return customerId;
	}

	public BigDecimal getEstimatedCharges()
	{
		return estimatedCharges;
	}

	public String getId()
	{
		return id;
	}

	public Date getDate()
	{
		return date;
	}

	public long getWorkerId()
	{
		return workerId;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setWorkerId(long workerId)
	{
		this.workerId = workerId;
	}

	public void setCustomerId(int customerId)
	{
		this.customerId = customerId;
	}
}
