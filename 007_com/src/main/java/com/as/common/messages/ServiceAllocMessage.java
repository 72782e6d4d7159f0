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
}
