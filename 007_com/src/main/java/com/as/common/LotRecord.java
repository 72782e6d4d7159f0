package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/** LotRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class LotRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object lotName;
	private String itemName;
	private String departmentName;
	private String sourceName;
	private long lotId;
	private long linkId;
	private Object referenceNo;
	private Object orderQty;
	private String notes;
	private Object processType;
	private long jobId;
	private long lotNo;
	private Object typeId;
	private long processId;
	private Object entryNo;
	private long departmentId;
	private String jobReference;
	private Object fromWorker;
	private long workerId;
	private Object issuedFrom;
	private Vector balanceQty;
	private BigDecimal grossWeight;
	private Object sourceType;
	private Object returnQty;
	private long batchNo;
	private Object registeredFor;
	private Object workerType;
	private Object challanNo;
	private Object masterRemarks;
	private Object quantity;
	private Object lotType;
	private Object note;
	private long machineId;
	private Object styleId;
	private long accountId;
	private Object sourceId;
	private Object date;
	private long sourceLotId;
	private String remarks;
	private long jobLevel;
	private String workerName;
	private String sourceKind;
	private String articleNo;
	private Object orderNo;
	private Vector qtyIn;
	private Object startDate;
	private Object artNo;
	private Object flag_id;
	private long itemId;
	private Object status;
	private String oldName;
	private long referenceId;
	private long id;
	private Object sentQty;

	public Object getReferenceNo()
	{
		return referenceNo;
	}

	public Object getOrderQty()
	{
		return orderQty;
	}

	public String getNotes()
	{
		return notes;
	}

	public Object getProcessType()
	{
		return processType;
	}

	public long getJobId()
	{
		return jobId;
	}

	public long getLotNo()
	{
		return lotNo;
	}

	public Object getTypeId()
	{
		return typeId;
	}

	public long getProcessId()
	{
		return processId;
	}

	public Object getEntryNo()
	{
		return entryNo;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public String getJobReference()
	{
		return jobReference;
	}

	public Object getFromWorker()
	{
		return fromWorker;
	}

	public long getWorkerId()
	{
		return workerId;
	}

	public Object getIssuedFrom()
	{
		return issuedFrom;
	}

	public long getLotId()
	{
		return lotId;
	}

	public Vector getBalanceQty()
	{
		return balanceQty;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public Object getSourceType()
	{
		return sourceType;
	}

	public Object getReturnQty()
	{
		return returnQty;
	}

	public long getBatchNo()
	{
		return batchNo;
	}

	public Object getRegisteredFor()
	{
		return registeredFor;
	}

	public Object getWorkerType()
	{
		return workerType;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public Object getMasterRemarks()
	{
		return masterRemarks;
	}

	public Object getQuantity()
	{
		return quantity;
	}

	public Object getLotType()
	{
		return lotType;
	}

	public Object getNote()
	{
		return note;
	}

	public Object getLotName()
	{
		return lotName;
	}

	public long getMachineId()
	{
		return machineId;
	}

	public Object getStyleId()
	{
		return styleId;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Object getSourceId()
	{
		return sourceId;
	}

	public Object getDate()
	{
		return date;
	}

	public long getSourceLotId()
	{
		return sourceLotId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public long getJobLevel()
	{
		return jobLevel;
	}

	public String getWorkerName()
	{
		return workerName;
	}

	public String getSourceKind()
	{
		return sourceKind;
	}

	public String getArticleNo()
	{
		return articleNo;
	}

	public Object getOrderNo()
	{
		return orderNo;
	}

	public Vector getQtyIn()
	{
		return qtyIn;
	}

	public Object getStartDate()
	{
		return startDate;
	}

	public Object getArtNo()
	{
		return artNo;
	}

	public Object getFlag_id()
	{
		return flag_id;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getStatus()
	{
		return status;
	}

	public String getOldName()
	{
		return oldName;
	}

	public long getReferenceId()
	{
		return referenceId;
	}

	public long getId()
	{
		return id;
	}

	public Object getSentQty()
	{
		return sentQty;
	}

	public void setLotName(Object lotName)
	{
		this.lotName = lotName;
	}

	public void setDepartmentName(String departmentName)
	{
		this.departmentName = departmentName;
	}

	public String getDepartmentName()
	{
		return departmentName;
	}

	public String getSourceName()
	{
		return sourceName;
	}

	public String getItemName()
	{
		return itemName;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setWorkerName(String workerName)
	{
		this.workerName = workerName;
	}

	public void setSourceName(String sourceName)
	{
		this.sourceName = sourceName;
	}

	public void setLotId(long lotId)
	{
		this.lotId = lotId;
	}

	public void setLinkId(long linkId)
	{
		this.linkId = linkId;
	}

	public void setProcessId(long processId)
	{
		this.processId = processId;
	}

	public void setLotNo(long lotNo)
	{
		this.lotNo = lotNo;
	}

	public void setArtNo(Object artNo)
	{
		this.artNo = artNo;
	}

	public void setDate(Object date)
	{
		this.date = date;
	}

	public void setStatus(Object status)
	{
		this.status = status;
	}

	public void setWorkerId(long workerId)
	{
		this.workerId = workerId;
	}

	public void setFlag_id(Object flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setSourceId(Object sourceId)
	{
		this.sourceId = sourceId;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setQtyIn(Vector qtyIn)
	{
		this.qtyIn = qtyIn;
	}

	public void setBalanceQty(Vector balanceQty)
	{
		this.balanceQty = balanceQty;
	}
}
