package com.as.common.messages;

import java.io.Serializable;
import java.sql.Date;
import java.util.Vector;

/** SaleBill: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleBill implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector items;
	private long saleOrderId;
	private long saleOrderDetailId;
	private String reference;
	private String remarks;
	private long agentId;
	private Object narration;
	private long transportId;
	private long salesmanId;
	private Object ledgerId;
	private Object invoiceNo;
	private Object invoiceDetails;
	private Date date;
	private Object billDate;
	private Object sourceItemId;
	private long amount;
	private long netAmount;

	public Object getLedgerId()
	{
		return ledgerId;
	}

	public Vector getItems()
	{
		return items;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public Object getInvoiceDetails()
	{
		return invoiceDetails;
	}

	public Date getDate()
	{
		return date;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setSaleOrderId(long saleOrderId)
	{
		this.saleOrderId = saleOrderId;
	}

	public void setSaleOrderDetailId(long saleOrderDetailId)
	{
		this.saleOrderDetailId = saleOrderDetailId;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setAgentId(long agentId)
	{
		this.agentId = agentId;
	}

	public void setNarration(Object narration)
	{
		this.narration = narration;
	}

	public void setTransportId(long transportId)
	{
		this.transportId = transportId;
	}

	public void setSalesmanId(long salesmanId)
	{
		this.salesmanId = salesmanId;
	}

	public void setBillDate(Object billDate)
	{
		this.billDate = billDate;
	}

	public void setSourceItemId(Object sourceItemId)
	{
		this.sourceItemId = sourceItemId;
	}

	public void setAmount(long amount)
	{
		this.amount = amount;
	}

	public void setNetAmount(long netAmount)
	{
		this.netAmount = netAmount;
	}
}
