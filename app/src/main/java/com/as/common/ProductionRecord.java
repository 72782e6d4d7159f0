/*
 * Holds one production record's values as a field bag. Each getter returns its field exactly as
 * stored, and each setter overwrites one field, with no validation, derivation or rule linking
 * fields. Numeric ids and flags are primitives that read 0 or false until set. Text, amounts,
 * dates and the Object-typed values are references that read null until set. The Vector, Date and
 * BigDecimal values pass in and out as the same instances the record holds.
 */
package com.as.common;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** ProductionRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ProductionRecord extends Message
{
	/**
	 * Java serialization reads this value whenever the class is serialized. A receiver whose class
	 * carries a different value rejects the stream, so change it only when old streams must stop
	 * loading.
	 */
	private static final long serialVersionUID = 1L;

	private String departmentName;
	private String jobName;
	private String workerName;
	private String batchName;
	private String artNo;
	/**
	 * Primitive long, so a record whose delay was never set reports 0 hours rather than null, and
	 * the two cases cannot be told apart.
	 */
	private long delayHours;
	/**
	 * Typed Object, so any value fits. A reader has to check the runtime type before casting, or a
	 * wrong cast fails with ClassCastException.
	 */
	private Object notes;
	private int jobId;
	private Object picture;
	private Object rateQty;
	private BigDecimal unitRate;
	private boolean generated;
	private String itemName;
	private BigDecimal rate;
	/**
	 * A BigDecimal held apart from workerId and workerName. Setting either of those leaves this
	 * value as it was.
	 */
	private BigDecimal worker;
	private Object wayForm;
	private long itemId;
	private String oldName;
	private BigDecimal balancePercent;
	private long batchId;
	private BigDecimal jobRate;
	private String lotNo;
	private long departmentId;
	private Object lotCode;
	/**
	 * An int, while firstWorkerId and fromWorkerId are long. A long id passed to setWorkerId has
	 * to be cast, and a value above 2147483647 (Integer.MAX_VALUE) wraps to a negative number,
	 * e.g. 2147483648 becomes -2147483648.
	 */
	private int workerId;
	private long lotId;
	private Object payQty;
	private Object slipType;
	private long groupKey;
	/**
	 * Spelled out in full here, but plain Date in this class also means java.sql.Date because of
	 * the import, so grDate and date have the same type. Only issuedOn and uniqueKey are
	 * java.util.Date.
	 */
	private java.sql.Date batchDate;
	private BigDecimal qty;
	private long styleId;
	private Date grDate;
	private Object amount;
	private Date date;
	private BigDecimal totalQty;
	/**
	 * Raw Vector, so element types are not checked at compile time, and readers cast each element
	 * themselves. Vector synchronizes single calls but not a loop over its elements.
	 */
	private Vector inLines;
	private boolean active;
	private long storeId;
	private long workerGroupId;
	private long batchSeries;
	private long recordId;
	private Vector outLines;
	private String lotSeries;
	private long processId;
	private Object despatchMode;
	private Object payForQty;
	private int workOrderId;
	private Object reference;
	private Object packs;
	private long batchNumber;
	private Object workerType;
	private String lotNumber;
	private java.util.Date issuedOn;
	private BigDecimal balance;
	private String lotName;
	private long machineId;
	private Object remarks;
	private Object grNo;
	private Object prefix;
	private String jobCardId;
	private Object flag_id;
	private long variantId;
	private java.util.Date uniqueKey;
	private long firstWorkerId;
	private long typeId;
	private Object consumedQty;
	private long fromWorkerId;
	private Object mainRemarks;
	private String batchNo;
	private BigDecimal quantity;
	private long processStage;
	private Object noOfCases;
	private BigDecimal cslAmount;
	private long lineId;
	private Object workerNote;
	private Object flagMessage;
	/**
	 * The old ids are kept apart from itemId, lotId and variantId. Setting an old id never changes
	 * the current one, and setting a current id never changes the old one.
	 */
	private long oldItemId;
	private long oldLotId;
	private long oldVariantId;
	private Object categoryId;
	private Object processRate;
	private Object processQty;

	public Object getNotes()
	{
		return notes;
	}

	public int getJobId()
	{
		return jobId;
	}

	public Object getPicture()
	{
		return picture;
	}

	public Object getRateQty()
	{
		return rateQty;
	}

	public BigDecimal getUnitRate()
	{
		return unitRate;
	}

	public boolean isGenerated()
	{
		return generated;
	}

	public String getItemName()
	{
		return itemName;
	}

	public String getBatchName()
	{
		return batchName;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public BigDecimal getWorker()
	{
		return worker;
	}

	public Object getWayForm()
	{
		return wayForm;
	}

	public long getItemId()
	{
		return itemId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public BigDecimal getBalancePercent()
	{
		return balancePercent;
	}

	public long getBatchId()
	{
		return batchId;
	}

	public BigDecimal getJobRate()
	{
		return jobRate;
	}

	public String getLotNo()
	{
		return lotNo;
	}

	public long getDelayHours()
	{
		return delayHours;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public Object getLotCode()
	{
		return lotCode;
	}

	public int getWorkerId()
	{
		return workerId;
	}

	public long getLotId()
	{
		return lotId;
	}

	public Object getPayQty()
	{
		return payQty;
	}

	public Object getSlipType()
	{
		return slipType;
	}

	public long getGroupKey()
	{
		return groupKey;
	}

	/**
	 * Returns the stored Date instance itself. Because Date is mutable, calling setTime on the
	 * result changes this record's batch date too.
	 */
	public java.sql.Date getBatchDate()
	{
		return batchDate;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public Date getGrDate()
	{
		return grDate;
	}

	public Object getAmount()
	{
		return amount;
	}

	public Date getDate()
	{
		return date;
	}

	public BigDecimal getTotalQty()
	{
		return totalQty;
	}

	/**
	 * Returns the held Vector, not a copy. Adding or removing elements through the result changes
	 * this record, and the result is null when no Vector was ever stored.
	 */
	public Vector getInLines()
	{
		return inLines;
	}

	public boolean isActive()
	{
		return active;
	}

	public String getDepartmentName()
	{
		return departmentName;
	}

	public long getStoreId()
	{
		return storeId;
	}

	public long getWorkerGroupId()
	{
		return workerGroupId;
	}

	public long getBatchSeries()
	{
		return batchSeries;
	}

	public long getRecordId()
	{
		return recordId;
	}

	/**
	 * Same sharing as getInLines: edits to the returned Vector are edits to the record's own out
	 * lines.
	 */
	public Vector getOutLines()
	{
		return outLines;
	}

	public String getLotSeries()
	{
		return lotSeries;
	}

	public long getProcessId()
	{
		return processId;
	}

	public Object getDespatchMode()
	{
		return despatchMode;
	}

	public Object getPayForQty()
	{
		return payForQty;
	}

	public int getWorkOrderId()
	{
		return workOrderId;
	}

	public Object getReference()
	{
		return reference;
	}

	public Object getPacks()
	{
		return packs;
	}

	public long getBatchNumber()
	{
		return batchNumber;
	}

	public Object getWorkerType()
	{
		return workerType;
	}

	public String getLotNumber()
	{
		return lotNumber;
	}

	public java.util.Date getIssuedOn()
	{
		return issuedOn;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public String getLotName()
	{
		return lotName;
	}

	public long getMachineId()
	{
		return machineId;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public String getWorkerName()
	{
		return workerName;
	}

	public Object getGrNo()
	{
		return grNo;
	}

	public Object getPrefix()
	{
		return prefix;
	}

	public String getArtNo()
	{
		return artNo;
	}

	public String getJobCardId()
	{
		return jobCardId;
	}

	public Object getFlag_id()
	{
		return flag_id;
	}

	public long getVariantId()
	{
		return variantId;
	}

	public java.util.Date getUniqueKey()
	{
		return uniqueKey;
	}

	public long getFirstWorkerId()
	{
		return firstWorkerId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public Object getConsumedQty()
	{
		return consumedQty;
	}

	public long getFromWorkerId()
	{
		return fromWorkerId;
	}

	public Object getMainRemarks()
	{
		return mainRemarks;
	}

	public String getBatchNo()
	{
		return batchNo;
	}

	public String getJobName()
	{
		return jobName;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getProcessStage()
	{
		return processStage;
	}

	public Object getNoOfCases()
	{
		return noOfCases;
	}

	public BigDecimal getCslAmount()
	{
		return cslAmount;
	}

	public long getLineId()
	{
		return lineId;
	}

	public Object getWorkerNote()
	{
		return workerNote;
	}

	public Object getFlagMessage()
	{
		return flagMessage;
	}

	public Object getCategoryId()
	{
		return categoryId;
	}

	public void setDepartmentName(String departmentName)
	{
		this.departmentName = departmentName;
	}

	public void setJobName(String jobName)
	{
		this.jobName = jobName;
	}

	public void setWorkerName(String workerName)
	{
		this.workerName = workerName;
	}

	public void setBatchName(String batchName)
	{
		this.batchName = batchName;
	}

	public void setArtNo(String artNo)
	{
		this.artNo = artNo;
	}

	/**
	 * Stores the value as given. Negative or very large hours are not rejected here.
	 */
	public void setDelayHours(long delayHours)
	{
		this.delayHours = delayHours;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setFromWorkerId(long fromWorkerId)
	{
		this.fromWorkerId = fromWorkerId;
	}

	public void setFlag_id(Object flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setFlagMessage(Object flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setRecordId(long recordId)
	{
		this.recordId = recordId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setJobCardId(String jobCardId)
	{
		this.jobCardId = jobCardId;
	}

	public void setBatchId(long batchId)
	{
		this.batchId = batchId;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setWorkerId(int workerId)
	{
		this.workerId = workerId;
	}

	public void setLotNo(String lotNo)
	{
		this.lotNo = lotNo;
	}

	public void setBatchNo(String batchNo)
	{
		this.batchNo = batchNo;
	}

	/**
	 * Keeps the caller's Date instance rather than a copy, so later changes the caller makes to
	 * that object also show through getIssuedOn.
	 */
	public void setIssuedOn(java.util.Date issuedOn)
	{
		this.issuedOn = issuedOn;
	}

	public void setLotName(String lotName)
	{
		this.lotName = lotName;
	}

	public void setReference(Object reference)
	{
		this.reference = reference;
	}

	public void setSlipType(Object slipType)
	{
		this.slipType = slipType;
	}

	public void setProcessId(long processId)
	{
		this.processId = processId;
	}

	public void setProcessStage(long processStage)
	{
		this.processStage = processStage;
	}

	public void setNotes(Object notes)
	{
		this.notes = notes;
	}

	public void setMachineId(long machineId)
	{
		this.machineId = machineId;
	}

	public void setRemarks(Object remarks)
	{
		this.remarks = remarks;
	}

	public void setPicture(Object picture)
	{
		this.picture = picture;
	}

	public void setBalancePercent(BigDecimal balancePercent)
	{
		this.balancePercent = balancePercent;
	}

	public void setFirstWorkerId(long firstWorkerId)
	{
		this.firstWorkerId = firstWorkerId;
	}

	/**
	 * qty and quantity are separate fields. setQty writes only qty, so getQuantity keeps returning
	 * whatever setQuantity last stored, or null.
	 */
	public void setQty(BigDecimal qty)
	{
		this.qty = qty;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setOldItemId(long oldItemId)
	{
		this.oldItemId = oldItemId;
	}

	public void setOldLotId(long oldLotId)
	{
		this.oldLotId = oldLotId;
	}

	public void setOldVariantId(long oldVariantId)
	{
		this.oldVariantId = oldVariantId;
	}

	public void setWorkOrderId(int workOrderId)
	{
		this.workOrderId = workOrderId;
	}

	public void setProcessRate(Object processRate)
	{
		this.processRate = processRate;
	}

	public void setProcessQty(Object processQty)
	{
		this.processQty = processQty;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	/**
	 * Writes only quantity. It has no effect on qty or totalQty.
	 */
	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	/**
	 * Stored apart from workerName and machineId. Setting either of those leaves partyName
	 * unchanged, so a caller that needs all three in step must set each one.
	 */
	private String partyName;

	/** The worker's or machine's name (005 item in production). */
	public String getPartyName()
	{
		return partyName;
	}

	public void setPartyName(String partyName)
	{
		this.partyName = partyName;
	}
}
