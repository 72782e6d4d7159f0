/*
 * Carries a generic data request: the request type, a query name, ids or items, an entity type, a
 * batch id, a ledger id, a code and a name. A flag marks deletion requests. Only itemId and date
 * have getters here, so those two can also be read back from the message.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** DataRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class DataRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private Vector ids;
	private String queryName;
	private Vector items;
	private long entityType;
	/**
	 * Defaults to false; only setDeletionRequest(true) marks the request as a deletion.
	 */
	private boolean deletionRequest;
	/**
	 * Typed Object, so any boxed or text id can be passed.
	 */
	private Object batchId;
	private long ledgerId;
	private String code;
	private String name;

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setQueryName(String queryName)
	{
		this.queryName = queryName;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setEntityType(long entityType)
	{
		this.entityType = entityType;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setBatchId(Object batchId)
	{
		this.batchId = batchId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * A long, so it reads 0 until setItemId is called.
	 */
	private long itemId;

	public long getItemId()
	{
		return itemId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	private java.sql.Date date;

	public java.sql.Date getDate()
	{
		return date;
	}

	public void setDate(java.sql.Date date)
	{
		this.date = date;
	}
}
