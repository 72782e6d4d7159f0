package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** LotInfoMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class LotInfoMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String date;
	private String requestType;
	private Vector lotIds;
	private Long ledgerId;
	private Vector records;
	private Object lotId;
	private String oldName;

	public void setId(long id)
	{
		this.id = id;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setLotIds(Vector lotIds)
	{
		this.lotIds = lotIds;
	}

	public void setLedgerId(Long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setRecords(Vector records)
	{
		this.records = records;
	}

	public void setLotId(Object lotId)
	{
		this.lotId = lotId;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public String getRequestType()
	{
		return requestType;
	}
}
