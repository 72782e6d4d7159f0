package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;
import java.util.Vector;

/** JobCardMessage2: plain data carried to and from the server, with the fields its callers set and read. */
public class JobCardMessage2 extends Message
{
	private static final long serialVersionUID = 1L;
	private Vector data;

	private Vector entries;
	private String requestType;
	private boolean duplicateRequest;
	private boolean backgroundTask;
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
	private int accountId;
	private String accountType;
	private Date toDate;
	private Object lotId;
	private long batchNo;
	private Object artNo;
	private Object startDate;
	private Object batchRef;
	private Object itemCode;
	private String lotTag;
	private String jobCardId;
	private String lotNo;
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

	public void setBackgroundTask(boolean backgroundTask)
	{
		this.backgroundTask = backgroundTask;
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

	public void setArtNo(Object artNo)
	{
		this.artNo = artNo;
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

	public void setLotTag(String lotTag)
	{
		this.lotTag = lotTag;
	}

	public void setJobCardId(String jobCardId)
	{
		this.jobCardId = jobCardId;
	}

	public void setLotNo(String lotNo)
	{
		this.lotNo = lotNo;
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

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}
}
