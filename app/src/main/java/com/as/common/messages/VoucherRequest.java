/*
 * Carries a voucher request's ids, filters, flags and line vectors as plain fields, with no logic
 * linking one field to another. Callers fill some fields through setters and the receiving side
 * reads others through getters. Some fields, such as modifyRequest, printRequest, date and
 * voucherNo, have only a setter here, and others, such as batches, agentId and entries, have only
 * a getter. Numeric fields left unset read as 0 and object fields as null, so a reader has to
 * treat 0 or null as not given.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** VoucherRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean modifyRequest;
	private boolean printRequest;
	private Date date;
	/**
	 * ledgerId, itemFilter and agentFilter are long, so 0 stands both for "no filter" and for a
	 * value that was never set.
	 */
	private long ledgerId;
	private long itemFilter;
	private long agentFilter;
	private String requestType;
	private String action;
	/**
	 * The Vector fields are raw, so whoever fills them decides the element type. Each setter keeps
	 * the caller's Vector and each getter returns that same object, so later changes to it show up
	 * in this request.
	 */
	private Vector lines;
	private Vector items;
	private Vector batches;
	private long agentId;
	private Vector data;
	private Vector records;
	private long status;
	private long agentLedgerId;
	private Vector entries;
	/**
	 * Typed Object with only a getter, so a reader must cast it to whatever runtime type the
	 * sender stored.
	 */
	private Object type;
	private int voucherNo;
	private String voucherType;
	/**
	 * Kept as a String, separate from the int voucherNo; setting one does not change the other.
	 */
	private String voucherId;
	/**
	 * Typed Object, so its runtime type is left to the caller of setOrderId.
	 */
	private Object orderId;
	private long itemId;
	private long typeId;
	private long styleId;
	private long accountId;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public Vector getBatches()
	{
		return batches;
	}

	public long getAgentId()
	{
		return agentId;
	}

	public Vector getData()
	{
		return data;
	}

	public Vector getRecords()
	{
		return records;
	}

	public String getAction()
	{
		return action;
	}

	public long getStatus()
	{
		return status;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public long getAgentLedgerId()
	{
		return agentLedgerId;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public Vector getLines()
	{
		return lines;
	}

	public Object getType()
	{
		return type;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setItemFilter(long itemFilter)
	{
		this.itemFilter = itemFilter;
	}

	public void setAgentFilter(long agentFilter)
	{
		this.agentFilter = agentFilter;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setLines(Vector lines)
	{
		this.lines = lines;
	}

	/** The orders of a pending orders reply (handleVoucherResponse reads them as its data). */
	public void setData(Vector data)
	{
		this.data = data;
	}

	/** The reply's response id (319: orders found), what handleVoucherResponse tests as its status. */
	public void setStatus(long status)
	{
		this.status = status;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setVoucherNo(int voucherNo)
	{
		this.voucherNo = voucherNo;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setVoucherId(String voucherId)
	{
		this.voucherId = voucherId;
	}

	public void setOrderId(Object orderId)
	{
		this.orderId = orderId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public long getAccountId()
	{
		return accountId;
	}

	/** The records of the request (a LotInfoMessage's lots cleared for sale). */
	public void setRecords(Vector records)
	{
		this.records = records;
	}
}
