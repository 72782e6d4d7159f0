/*
 * Carries a general service message with a service type, an action, data and record vectors, a
 * date range, ledger and guest ids, and flags for the dialog and the credit-account lookup.
 * requestType has no field of its own: setRequestType and getRequestType go through serviceType,
 * so both names refer to one value.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ServiceMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ServiceMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object branchId;
	private String serviceType;
	private boolean showDialog;
	private boolean findCreditAccount;
	/**
	 * trackId and entityId are primitive longs read only through getters, so they read 0 unless
	 * the object arrives with them set.
	 */
	private long trackId;
	private Vector data;
	private long entityId;
	private Object soaStatus;
	private String action;
	private String oldName;

	public long getTrackId()
	{
		return trackId;
	}

	/**
	 * data and records are separate Vectors, and setData and setRecords each fill only their own
	 * field, so a value set through one is not seen by the other getter.
	 */
	public Vector getData()
	{
		return data;
	}

	public void setData(Vector data)
	{
		this.data = data;
	}

	public long getEntityId()
	{
		return entityId;
	}

	public boolean isShowDialog()
	{
		return showDialog;
	}

	public Object getSoaStatus()
	{
		return soaStatus;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public String getAction()
	{
		return action;
	}

	public String getServiceType()
	{
		return serviceType;
	}

	public String getOldName()
	{
		return oldName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setBranchId(Object branchId)
	{
		this.branchId = branchId;
	}

	public void setServiceType(String serviceType)
	{
		this.serviceType = serviceType;
	}

	public void setShowDialog(boolean showDialog)
	{
		this.showDialog = showDialog;
	}

	public void setFindCreditAccount(boolean findCreditAccount)
	{
		this.findCreditAccount = findCreditAccount;
	}

	private java.sql.Date fromDate;
	/**
	 * fromDate is a java.sql.Date but toDate is a java.util.Date, so the two setters take
	 * different types for one range.
	 */
	private java.util.Date toDate;
	private Object userInfo;

	public java.sql.Date getFromDate()
	{
		return fromDate;
	}

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public java.util.Date getToDate()
	{
		return toDate;
	}

	public void setToDate(java.util.Date toDate)
	{
		this.toDate = toDate;
	}

	public Object getUserInfo()
	{
		return userInfo;
	}

	public void setUserInfo(Object userInfo)
	{
		this.userInfo = userInfo;
	}

	private long ledgerId;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	private long guestId;

	public long getGuestId()
	{
		return guestId;
	}

	public void setGuestId(long guestId)
	{
		this.guestId = guestId;
	}

	private boolean includeClosed;

	public boolean isIncludeClosed()
	{
		return includeClosed;
	}

	public void setIncludeClosed(boolean includeClosed)
	{
		this.includeClosed = includeClosed;
	}

	private java.util.Vector records;

	public java.util.Vector getRecords()
	{
		return records;
	}

	public void setRecords(java.util.Vector records)
	{
		this.records = records;
	}

	/** The request's name for the service type (REST_SERVICE_DATA...): the reply carries it back as serviceType. */
	public void setRequestType(String requestType)
	{
		// Overwrites serviceType, so whichever of setServiceType and setRequestType runs last
		// wins: setServiceType("A") then setRequestType("B") makes getServiceType() return "B".
		this.serviceType = requestType;
	}

	public String getRequestType()
	{
		return serviceType;
	}
}
