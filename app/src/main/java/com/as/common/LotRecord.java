/*
 * Describes one lot movement as a serializable Message: which lot, job, process, department,
 * worker and source it belongs to, its quantities and dates, and display names such as lotName,
 * itemName and workerName. It computes nothing: every getter returns its field as stored and every
 * setter overwrites one field. Ids are primitive longs that read as 0 when unset, and most
 * quantities are BigDecimal that read as null. A few values, such as quantity, status and flag_id,
 * are untyped Objects.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/** LotRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class LotRecord extends Message implements Serializable
{
	/**
	 * Java serialization checks this value, so changing it makes records written under the old
	 * value unreadable with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String lotName;
	private String itemName;
	private String departmentName;
	private String sourceName;
	/**
	 * lotId, sourceLotId, linkId, referenceId and id are separate fields. Setting one never
	 * touches another, so each must be set on its own.
	 */
	private long lotId;
	private long linkId;
	private Object referenceNo;
	private java.math.BigDecimal orderQty;
	private String notes;
	private String processType;
	private long jobId;
	private long lotNo;
	private long typeId;
	private long processId;
	private Object entryNo;
	private long departmentId;
	private String jobReference;
	private Object fromWorker;
	private long workerId;
	private Object issuedFrom;
	private java.math.BigDecimal balanceQty;
	private BigDecimal grossWeight;
	private Object sourceType;
	private java.math.BigDecimal returnQty;
	private long batchNo;
	private Object registeredFor;
	private Object workerType;
	private Object challanNo;
	private Object masterRemarks;
	/**
	 * Held as Object, while returnQty, qtyIn and balanceQty are BigDecimal, so readers of
	 * getQuantity must check its type before doing arithmetic. Any value stored here must be
	 * Serializable or writing the record fails.
	 */
	private Object quantity;
	private Object lotType;
	private Object note;
	private long machineId;
	private long styleId;
	private long accountId;
	private long sourceId;
	/**
	 * Held by reference: setDate stores the caller's object and getDate returns it, so changing
	 * either one later changes this record's date.
	 */
	private java.util.Date date;
	private long sourceLotId;
	private String remarks;
	private long jobLevel;
	private String workerName;
	private String sourceKind;
	private String articleNo;
	private Object orderNo;
	private java.math.BigDecimal qtyIn;
	private java.util.Date startDate;
	private String artNo;
	private Object flag_id;
	private long itemId;
	private Object status;
	private String oldName;
	private long referenceId;
	private long id;
	private java.math.BigDecimal sentQty;

	public Object getReferenceNo()
	{
		return referenceNo;
	}

	public java.math.BigDecimal getOrderQty()
	{
		return orderQty;
	}

	public String getNotes()
	{
		return notes;
	}

	public String getProcessType()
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

	public long getTypeId()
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

	public java.math.BigDecimal getBalanceQty()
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

	public java.math.BigDecimal getReturnQty()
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

	/**
	 * Returns whatever setQuantity stored, or null if it was never set.
	 */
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

	public String getLotName()
	{
		return lotName;
	}

	public long getMachineId()
	{
		return machineId;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public long getSourceId()
	{
		return sourceId;
	}

	public java.util.Date getDate()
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

	public java.math.BigDecimal getQtyIn()
	{
		return qtyIn;
	}

	public java.util.Date getStartDate()
	{
		return startDate;
	}

	public String getArtNo()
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

	public java.math.BigDecimal getSentQty()
	{
		return sentQty;
	}

	/**
	 * Sets only the display name; the lot's id is kept by setLotId, so the name and id can
	 * disagree if only one is changed.
	 */
	public void setLotName(String lotName)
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

	public void setArtNo(String artNo)
	{
		this.artNo = artNo;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	/**
	 * Accepts any object, which must be Serializable for the record to serialize; the same holds
	 * for setFlag_id and setQuantity.
	 */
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

	public void setSourceId(long sourceId)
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

	public void setQtyIn(java.math.BigDecimal qtyIn)
	{
		this.qtyIn = qtyIn;
	}

	/**
	 * Stores the given BigDecimal unchanged; no check here ties it to qtyIn, sentQty or returnQty.
	 */
	public void setBalanceQty(java.math.BigDecimal balanceQty)
	{
		this.balanceQty = balanceQty;
	}


    /**
     * Stores the object as given with no conversion, so a caller that passes a String or a Number
     * gets that same type back from getQuantity.
     */
    public void setQuantity(Object a0) {
        this.quantity = a0;
    }


    /**
     * Accepts null, after which getReturnQty returns null.
     */
    public void setReturnQty(BigDecimal a0) {
        this.returnQty = a0;
    }
}
