/*
 * Serves as both the request and the reply of a job card report. A caller fills the request side
 * through setters: the request type, command, id range, batch ids, slip code, date range,
 * department, item, type and style ids, and lot filters. The reply side is read through getters.
 * The data Vector is returned by getData, getRows and the overridden getRecords alike, so all
 * three see the same rows, while accountId and accountType, like data, have getters but no
 * setters.
 */
package com.as.common.messages;

import java.util.Date;
import java.util.Vector;

/** JobCardMessage2: the production report request and its reply; a JobCardMessage, which JobCardPrinter prints (DataService hands it the LJC reply). */
public class JobCardMessage2 extends JobCardMessage
{
	private static final long serialVersionUID = 1L;
	/**
	 * No method here assigns data, so on a message built only through this class's setters
	 * getData, getRows and getRecords all return null.
	 */
	private Vector data;

	private Vector entries;
	private String requestType;
	/**
	 * duplicateRequest stays false until setDuplicateRequest(true) is called; isDuplicateRequest
	 * reports it.
	 */
	private boolean duplicateRequest;
	private String command;
	private String batchIds;
	private long fromId;
	private long toId;
	private String slipCode;
	private String reportType;
	private long departmentId;
	private long itemId;
	private long typeId;
	private long styleId;
	private boolean lotWise;
	private Vector lotIds;
	private String filterName;
	private Date fromDate;
	/**
	 * accountId is an int, unlike the long ids around it, and both it and accountType can only be
	 * read here.
	 */
	private int accountId;
	private String accountType;
	private Date toDate;
	private Object lotId;
	private long batchNo;
	private Object startDate;
	private Object batchRef;
	private Object itemCode;
	private String jobCardId;
	private Object issuedOn;

	public long getFromId()
	{
		return fromId;
	}

	public Date getFromDate()
	{
		return fromDate;
	}

	public long getToId()
	{
		return toId;
	}

	public String getBatchIds()
	{
		return batchIds;
	}

	public int getAccountId()
	{
		return accountId;
	}

	public String getAccountType()
	{
		return accountType;
	}

	/** The reply's rows (= getData: one list, which DataService tests and BatchSlipPanel shows). */
	public Vector getRows()
	{
		return data;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public String getSlipCode()
	{
		return slipCode;
	}

	/**
	 * entries is a separate list from data: getEntries returns what was set here, and never the
	 * reply rows.
	 */
	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setBatchIds(String batchIds)
	{
		this.batchIds = batchIds;
	}

	public void setFromId(long fromId)
	{
		this.fromId = fromId;
	}

	public void setToId(long toId)
	{
		this.toId = toId;
	}

	public void setSlipCode(String slipCode)
	{
		this.slipCode = slipCode;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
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

	public void setLotWise(boolean lotWise)
	{
		this.lotWise = lotWise;
	}

	public void setLotIds(Vector lotIds)
	{
		this.lotIds = lotIds;
	}

	public void setFilterName(String filterName)
	{
		this.filterName = filterName;
	}

	public void setLotId(Object lotId)
	{
		this.lotId = lotId;
	}

	public void setBatchNo(long batchNo)
	{
		this.batchNo = batchNo;
	}

	public void setStartDate(Object startDate)
	{
		this.startDate = startDate;
	}

	public void setBatchRef(Object batchRef)
	{
		this.batchRef = batchRef;
	}

	public void setItemCode(Object itemCode)
	{
		this.itemCode = itemCode;
	}

	public void setJobCardId(String jobCardId)
	{
		this.jobCardId = jobCardId;
	}

	public void setIssuedOn(Object issuedOn)
	{
		this.issuedOn = issuedOn;
	}

	/** The request type the reply answers (the handler matches it: "LJC", "LJC_DETAIL" ...). */
	public String getReportKey()
	{
		return requestType;
	}

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public Vector getData()
	{
		return data;
	}

	/** The reply's rows, which JobCardPrinter reads as the job card's records. */
	@Override
	public Vector getRecords()
	{
		// Returning data rather than the inherited records field means the parent's records value
		// is hidden from anyone calling getRecords on this type.
		return data;
	}

	/**
	 * setFromDate and setToDate take java.util.Date, so a java.sql.Date also fits here, because it
	 * is a subclass of java.util.Date.
	 */
	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}
}
