package com.as.common.messages;

import java.io.Serializable;

/**
 * SaleBill: a sale invoice (Sale) as 036's hotel printers build and read it (one bill per sale entry),
 * with the order and table fields those callers set.
 */
public class SaleBill extends Sale implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long saleOrderId;
	private long saleOrderDetailId;
	private String reference;
	private Object billDate;
	private Object sourceItemId;
	private String tableName;

	/** The bill's invoice details (number, dispatch and order numbers, destination) = the sale's dispatch details. */
	public OtherDetails getInvoiceDetails()
	{
		if (getDispatchDetails() == null)
		{
			setDispatchDetails(new OtherDetails());
		}
		return getDispatchDetails();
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

	public void setBillDate(Object billDate)
	{
		this.billDate = billDate;
	}

	public void setSourceItemId(Object sourceItemId)
	{
		this.sourceItemId = sourceItemId;
	}

	/** The restaurant table the bill is for. */
	public void setTableName(String tableName)
	{
		this.tableName = tableName;
	}

	public String getTableName()
	{
		return tableName;
	}
}
