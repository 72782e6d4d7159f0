/*
 * Carries one slip row's lot, job, worker, department, quantity and date fields between the server
 * and its callers. Most fields are read-only here; only the lot name, the from and to department
 * ids and the pay quantity have setters, so a caller can change those four before passing the row
 * on. getPayQty does not return its field directly but wraps it in a new QuantityValue on every
 * call, so the type put in by setPayQty differs from the type read back.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** SlipEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class SlipEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String lotName;
	private String notes;
	private long jobId;
	private BigDecimal jobRate;
	private Object slipId;
	private long lotNo;
	/**
	 * Held as Object rather than BigDecimal, so any arithmetic on it needs a cast or conversion by
	 * the caller.
	 */
	private Object shiftQty;
	private long typeId;
	private long processId;
	private Object picture;
	private String jobReference;
	private long fromDepartmentId;
	private Object workerId;
	private long fromWorkerId;
	private long lotId;
	private BigDecimal grossWeight;
	private Object user_machine;
	private Object toWorkerType;
	/**
	 * Stored raw as BigDecimal; it is read only through the wrapping getter.
	 */
	private BigDecimal payQty;
	private BigDecimal rateQty;
	private Object challanNo;
	private int userId;
	private String slipType;
	/**
	 * quantity and qty are two separate fields with their own getters, and neither is derived from
	 * the other here.
	 */
	private BigDecimal quantity;
	private BigDecimal qty;
	private long toWorkerId;
	private long entryId;
	private long styleId;
	/**
	 * java.util.Date is mutable and the getter returns the stored reference, so a caller changing
	 * the returned Date changes this entry too.
	 */
	private Date date;
	private Object lotKey;
	private String remarks;
	private Object lotSerial;
	private long jobLevel;
	private long toDepartmentId;
	private Object lotSequence;
	private String artNo;
	private Object fromWorkerType;
	private int flag_id;
	private int itemId;
	private String oldName;
	private Object status;

	public String getNotes()
	{
		return notes;
	}

	public long getJobId()
	{
		return jobId;
	}

	public BigDecimal getJobRate()
	{
		return jobRate;
	}

	public Object getSlipId()
	{
		return slipId;
	}

	public long getLotNo()
	{
		return lotNo;
	}

	public Object getShiftQty()
	{
		return shiftQty;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public long getProcessId()
	{
		return processId;
	}

	public Object getPicture()
	{
		return picture;
	}

	public String getJobReference()
	{
		return jobReference;
	}

	public long getFromDepartmentId()
	{
		return fromDepartmentId;
	}

	public Object getWorkerId()
	{
		return workerId;
	}

	public long getFromWorkerId()
	{
		return fromWorkerId;
	}

	public long getLotId()
	{
		return lotId;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public Object getUser_machine()
	{
		return user_machine;
	}

	public Object getToWorkerType()
	{
		return toWorkerType;
	}

	/** The pay quantity (qty plus shift qty, BatchSlipPanel.loadRows) with its display value. */
	public QuantityValue getPayQty()
	{
		// A new QuantityValue is built on each call, so two calls give distinct objects and
		// comparing them with == fails.
		return new QuantityValue(payQty);
	}

	public BigDecimal getRateQty()
	{
		return rateQty;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public int getUserId()
	{
		return userId;
	}

	public String getSlipType()
	{
		return slipType;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public long getToWorkerId()
	{
		return toWorkerId;
	}

	public long getEntryId()
	{
		return entryId;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public String getLotName()
	{
		return lotName;
	}

	public Date getDate()
	{
		return date;
	}

	public Object getLotKey()
	{
		return lotKey;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public Object getLotSerial()
	{
		return lotSerial;
	}

	public long getJobLevel()
	{
		return jobLevel;
	}

	public long getToDepartmentId()
	{
		return toDepartmentId;
	}

	public Object getLotSequence()
	{
		return lotSequence;
	}

	public String getArtNo()
	{
		return artNo;
	}

	public Object getFromWorkerType()
	{
		return fromWorkerType;
	}

	public int getFlag_id()
	{
		return flag_id;
	}

	public int getItemId()
	{
		return itemId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public Object getStatus()
	{
		return status;
	}

	/**
	 * Only these four setters exist; every other field keeps the value the entry arrived with.
	 */
	public void setLotName(String lotName)
	{
		this.lotName = lotName;
	}

	/**
	 * An unset long id reads as 0.
	 */
	public void setFromDepartmentId(long fromDepartmentId)
	{
		this.fromDepartmentId = fromDepartmentId;
	}

	public void setToDepartmentId(long toDepartmentId)
	{
		this.toDepartmentId = toDepartmentId;
	}

	/**
	 * Takes a plain BigDecimal, while getPayQty hands back a QuantityValue, so set and get types
	 * do not match.
	 */
	public void setPayQty(BigDecimal payQty)
	{
		this.payQty = payQty;
	}
}
