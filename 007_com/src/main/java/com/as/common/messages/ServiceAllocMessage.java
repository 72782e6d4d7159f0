package com.as.common.messages;

import com.as.common.Message;
import com.as.common.OrderLine;
import java.util.Vector;

/** ServiceAllocMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ServiceAllocMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String serviceType;
	private Vector items;
	private Vector slipIds;
	private String requestType;
	private String command;
	private long tableId;
	private boolean directPrintRequest;
	private Vector<OrderLine> lines;
	private Vector ledgers;
	private Vector ids;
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
		this.serviceType = serviceType;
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
		this.command = command;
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
		return serviceType;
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
}
