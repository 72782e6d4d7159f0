package com.as.common.messages;

import com.as.common.Message;
import com.as.common.OrderLine;
import java.util.Vector;

/** ServiceAllocMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ServiceAllocMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector items;
	private Vector slipIds;
	private String requestType;
	private long tableId;
	private boolean directPrintRequest;
	private Vector<OrderLine> lines;
	private Vector ledgers;
	private Vector ids;
	// The update type: the KOT panels call it command / service type, the status and visitor
	// forms action, and the reply carries it back as the update type.
	private String action;
	private Vector updates;
	private long qualificationId;
	private Object statusId;

	public String getAction()
	{
		return action;
	}

	public Vector getUpdates()
	{
		return updates;
	}

	public void setServiceType(String serviceType)
	{
		this.action = serviceType;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setSlipIds(Vector slipIds)
	{
		this.slipIds = slipIds;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setCommand(String command)
	{
		this.action = command;
	}

	public void setTableId(long tableId)
	{
		this.tableId = tableId;
	}

	public void setDirectPrintRequest(boolean directPrintRequest)
	{
		this.directPrintRequest = directPrintRequest;
	}

	public void setLines(Vector<OrderLine> lines)
	{
		this.lines = lines;
	}

	public void setLedgers(Vector ledgers)
	{
		this.ledgers = ledgers;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setQualificationId(long qualificationId)
	{
		this.qualificationId = qualificationId;
	}

	public void setStatusId(Object statusId)
	{
		this.statusId = statusId;
	}

	/** Steward who takes the KOT. */
	private long stewardId;
	/** Date the KOT is allocated on. */
	private java.util.Date allocationDate;

	public long getStewardId()
	{
		return stewardId;
	}

	public void setStewardId(long stewardId)
	{
		this.stewardId = stewardId;
	}

	public java.util.Date getAllocationDate()
	{
		return allocationDate;
	}

	public void setAllocationDate(java.util.Date allocationDate)
	{
		this.allocationDate = allocationDate;
	}

	/** The KOT panel's name of the allocation date. */
	public void setOrderDate(java.util.Date orderDate)
	{
		this.allocationDate = orderDate;
	}

	public String getServiceType()
	{
		return action;
	}

	public String getUpdateType()
	{
		return action;
	}

	public void setUpdateType(String updateType)
	{
		this.action = updateType;
	}

	public long getTableId()
	{
		return tableId;
	}

	/** Order lines of the KOT as the touch panel sets them (setItems). */
	public Vector getItems()
	{
		return items;
	}

	/** Order lines of the KOT as the standard panel sets them (setLines). */
	public Vector<OrderLine> getLines()
	{
		return lines;
	}

	public boolean isDirectPrintRequest()
	{
		return directPrintRequest;
	}

	private String remarks;

	public String getRemarks()
	{
		return remarks;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	private String fy_from_date;

	public String getFy_from_date()
	{
		return fy_from_date;
	}

	public void setFy_from_date(String fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}

	private Object firstTax;

	public Object getFirstTax()
	{
		return firstTax;
	}

	public void setFirstTax(Object firstTax)
	{
		this.firstTax = firstTax;
	}

	private Object secondTax;

	public Object getSecondTax()
	{
		return secondTax;
	}

	public void setSecondTax(Object secondTax)
	{
		this.secondTax = secondTax;
	}

	private long taxGroupId;

	public long getTaxGroupId()
	{
		return taxGroupId;
	}

	public void setTaxGroupId(long taxGroupId)
	{
		this.taxGroupId = taxGroupId;
	}

	private String status;

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public java.util.Vector getIds()
	{
		return ids;
	}
}
