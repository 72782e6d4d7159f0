/*
 * Carries a CRM request: a request type, a data list, a date range, account and caller ids, a
 * mobile number and record or reference ids. Flags mark background tasks, modify requests and
 * whether external calls are fetched. The sender fills it through setters, and the receiver reads
 * the fields that have getters.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** CrmEvent: plain data carried to and from the server, with the fields its callers set and read. */
public class CrmEvent extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	/**
	 * Defaults to false; setBackgroundTask(true) marks the request as a background task.
	 */
	private boolean backgroundTask;
	private Vector dataList;
	private String url;
	private long categoryId;
	private boolean modifyRequest;
	/**
	 * Together with toDate this bounds the request. Both are java.sql.Date, so a caller holding a
	 * java.util.Date must convert it first.
	 */
	private java.sql.Date fromDate;
	private java.sql.Date toDate;
	private long companyId;
	private long accountId;
	private long callerId;
	private String mobileNumber;
	private String oldName;
	/**
	 * Typed Object, so a long passed to setRecordId is autoboxed. Example: setRecordId(5L) stores
	 * a Long.
	 */
	private Object recordId;
	private Object referenceId;
	/**
	 * Defaults to false, and the class has no setter for it.
	 */
	private boolean fetchExternalCalls;

	public Vector getDataList()
	{
		return dataList;
	}

	public String getUrl()
	{
		return url;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setBackgroundTask(boolean backgroundTask)
	{
		this.backgroundTask = backgroundTask;
	}

	public void setDataList(Vector dataList)
	{
		this.dataList = dataList;
	}

	public java.sql.Date getFromDate()
	{
		return fromDate;
	}

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public java.sql.Date getToDate()
	{
		return toDate;
	}

	public void setToDate(java.sql.Date toDate)
	{
		this.toDate = toDate;
	}

	public long getCompanyId()
	{
		return companyId;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setCallerId(long callerId)
	{
		this.callerId = callerId;
	}

	public void setMobileNumber(String mobileNumber)
	{
		this.mobileNumber = mobileNumber;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setRecordId(Object recordId)
	{
		this.recordId = recordId;
	}

	public void setReferenceId(Object referenceId)
	{
		this.referenceId = referenceId;
	}

	public boolean isFetchExternalCalls()
	{
		return fetchExternalCalls;
	}
}
