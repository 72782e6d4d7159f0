/*
 * A request built almost entirely through setters: type, procedure, action, ids, amount and
 * several Vectors of payload. Through this class's own methods only data, date, challan date and
 * invoices can be read back; challan date and invoices have no setter here, so they stay null on
 * an instance built by these setters.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** MessageRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class MessageRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long type;
	/**
	 * setData stores the caller's Vector itself, not a copy, so changes made to that Vector before
	 * the request is serialized show up in it; entries and items behave the same.
	 */
	private Vector data;
	private String procedure;
	private String remarks;
	private String action;
	private int recordId;
	private Vector entries;
	/**
	 * Starts null; setAmount(null) leaves it null, and nothing here rounds or rescales the value.
	 */
	private BigDecimal amount;
	private long userId;
	private boolean modifyRequest;
	private long partyId;
	private String oldName;
	private Vector items;
	private String messageKey;
	private int moduleId;
	private String requestType;
	private int formNo;
	private Object challanDate;
	private Vector invoices;
	private Object fy_from_date;
	private long refId;
	private String text;

	public Object getChallanDate()
	{
		return challanDate;
	}

	public Vector getInvoices()
	{
		return invoices;
	}

	public Vector getData()
	{
		return data;
	}

	public void setType(long type)
	{
		this.type = type;
	}

	public void setData(Vector data)
	{
		this.data = data;
	}

	public void setProcedure(String procedure)
	{
		this.procedure = procedure;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setRecordId(int recordId)
	{
		this.recordId = recordId;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setMessageKey(String messageKey)
	{
		this.messageKey = messageKey;
	}

	public void setModuleId(int moduleId)
	{
		this.moduleId = moduleId;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setFormNo(int formNo)
	{
		this.formNo = formNo;
	}

	public void setFy_from_date(Object fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}

	public void setRefId(long refId)
	{
		this.refId = refId;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	/**
	 * A java.sql.Date, unlike the Object-typed challan date and fiscal-year start; getDate hands
	 * back this same mutable instance.
	 */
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
