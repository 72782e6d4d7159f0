package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** RestaurantRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class RestaurantRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private long tableId;
	private long stewardId;
	private Vector ids;
	private boolean printRequest;
	private long recordId;
	private long itemId;
	private PrintData printData;

	public long getItemId()
	{
		return itemId;
	}

	public boolean isPrintRequest()
	{
		return printRequest;
	}

	public PrintData getPrintData()
	{
		return printData;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setTableId(long tableId)
	{
		this.tableId = tableId;
	}

	public void setStewardId(long stewardId)
	{
		this.stewardId = stewardId;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	/** The request type under the name RestaurantKotReport sets it (REST_CLEAR, PrintKOT ...); RestaurantMessageHandler reads getRequestType. */
	public void setCommand(String command)
	{
		this.requestType = command;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setRecordId(long recordId)
	{
		this.recordId = recordId;
	}

	private java.util.Vector occupancyList;

	public java.util.Vector getOccupancyList()
	{
		return occupancyList;
	}

	public void setOccupancyList(java.util.Vector occupancyList)
	{
		this.occupancyList = occupancyList;
	}

	/** Date of the request (KOT charge clear/unclear). */
	private java.util.Date date;

	public java.util.Date getDate()
	{
		return date;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	/** Order lines of the table (a transfer lists the tables its lines came from). */
	private Vector items;
	/** Table a transfer moves the order to. */
	private long targetTableId;

	public Vector getItems()
	{
		return items;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public long getTargetTableId()
	{
		return targetTableId;
	}

	public void setTargetTableId(long targetTableId)
	{
		this.targetTableId = targetTableId;
	}

	public long getTableId()
	{
		return tableId;
	}

	private java.util.Date fromDate;

	public java.util.Date getFromDate()
	{
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	private java.util.Date toDate;

	public java.util.Date getToDate()
	{
		return toDate;
	}

	public void setToDate(java.util.Date toDate)
	{
		this.toDate = toDate;
	}

	private boolean includeBilled;

	public boolean isIncludeBilled()
	{
		return includeBilled;
	}

	public void setIncludeBilled(boolean includeBilled)
	{
		this.includeBilled = includeBilled;
	}

	public long getRecordId()
	{
		return recordId;
	}

	public String getCommand()
	{
		return requestType;
	}
}
