/*
 * Gathers the inputs of a ledger operation, each written through its own setter. These are a
 * ledger id, code, name and group, a date range and report type, account and linked account ids, a
 * type code, a command, an item list, a category, item, order and contact ids, and a deletion
 * flag.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** LedgerRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String code;
	private String name;
	private long groupId;
	private Date fromDate;
	private Date toDate;
	private String reportType;
	private boolean detailed;
	private long accountId;
	private long typeCode;
	private String accountCode;
	private long linkedAccountId;
	/**
	 * Defaults to false, so a request is not marked for deletion unless setDeletionRequest(true)
	 * is called.
	 */
	private boolean deletionRequest;
	private String command;
	private Vector items;
	private String category;
	private long itemId;
	/**
	 * This is a boxed Long, so it stays null until setOrderId is called, unlike the primitive long
	 * ids, which read 0 when unset.
	 */
	private Long orderId;
	private Object contactId;

	public void setId(long id)
	{
		this.id = id;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setDetailed(boolean detailed)
	{
		this.detailed = detailed;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setTypeCode(long typeCode)
	{
		this.typeCode = typeCode;
	}

	public void setAccountCode(String accountCode)
	{
		this.accountCode = accountCode;
	}

	public void setLinkedAccountId(long linkedAccountId)
	{
		this.linkedAccountId = linkedAccountId;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	/**
	 * Stores the caller's Vector reference, not a copy, so later changes to that Vector show in
	 * this request.
	 */
	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setOrderId(Long orderId)
	{
		this.orderId = orderId;
	}

	public void setContactId(Object contactId)
	{
		this.contactId = contactId;
	}
}
