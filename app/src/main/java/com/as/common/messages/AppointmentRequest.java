/*
 * A request Message with only setters: callers fill in a command, request type, ids, items, a
 * reference id, a date and remarks. No method here reads them back.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** AppointmentRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class AppointmentRequest extends Message
{
	private String remarks;

	private java.util.Date date;

	private static final long serialVersionUID = 1L;

	private String command;
	private Vector ids;
	/**
	 * Kept apart from command: setRequestType here does not write command, unlike
	 * AppointmentQuery.setRequestType.
	 */
	private String requestType;
	private Vector items;
	private Object refId;

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setRefId(Object refId)
	{
		this.refId = refId;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}
}
