package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/**
 * PurchaseInfoMessage: plain data carried to and from the server, with the fields its callers set
 * and read. Its "MANUAL_ADJUST_CONS" reply is the AdjustmentRequest ActionDialog reads, so it
 * extends AdjustmentRequest (still a BatchRequest).
 */
public class PurchaseInfoMessage extends AdjustmentRequest
{
	private static final long serialVersionUID = 1L;
	private long partyId;

	private long itemId;
	private String requestType;
	private Date orderDate;
	private String infoType;
	private Date date;
	private Vector orders;
	private Vector slips;
	private int status;

	public String getInfoType()
	{
		return infoType;
	}

	public Vector getOrders()
	{
		return orders;
	}

	public Vector getSlips()
	{
		return slips;
	}

	public int getStatus()
	{
		return status;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setOrderDate(Date orderDate)
	{
		this.orderDate = orderDate;
	}

	public void setInfoType(String infoType)
	{
		this.infoType = infoType;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	// Item line the batch/info request is about (SalesTopComponent.batchRequest, 025 SalesOrderPanel).
	private long typeId;
	private long styleId;
	private long batchId;
	private String batchNo;

	public long getTypeId()
	{
		return typeId;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public long getBatchId()
	{
		return batchId;
	}

	public void setBatchId(long batchId)
	{
		this.batchId = batchId;
	}

	public String getBatchNo()
	{
		return batchNo;
	}

	public void setBatchNo(String batchNo)
	{
		this.batchNo = batchNo;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}
}
