package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** RepairSlip: plain data carried to and from the server, with the fields its callers set and read. The repair slip
 * report's Assign Worker takes its rows as the work order (JewelReportController), so the worker and its dates are the
 * work order's. */
public class RepairSlip extends WorkOrder
{
	private static final long serialVersionUID = 1L;

	private String remarks;
	private String quantity;
	private Date slipDate;
	private String slipNo;
	private long itemId;
	private long customerId;
	private BigDecimal estimatedCharges;
	private String id;

	/** The slip's customer (the entry form sets it as customerId; the slip print reads it as its ledger). */
	public long getLedgerId()
	{
		return customerId;
	}

	public String getQuantity()
	{
		return quantity;
	}

	/** The entry form's remarks, which the slip print reads as its notes. */
	public Object getNotes()
	{
		return remarks;
	}

	public Date getSlipDate()
	{
		return slipDate;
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

	public long getCustomerId()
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

	/** The slip date (the entry form sets slipDate; the slip print reads it as its date). */
	public Date getDate()
	{
		return slipDate;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setCustomerId(long customerId)
	{
		this.customerId = customerId;
	}

	public void setSlipDate(Date slipDate)
	{
		this.slipDate = slipDate;
	}

	public void setEstimatedCharges(BigDecimal estimatedCharges)
	{
		this.estimatedCharges = estimatedCharges;
	}

	/** The quantity is kept as the text the repair slip prints. */
	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity == null ? null : quantity.toPlainString();
	}
}
