/*
 * Slip line for one batch: worker, job, process, machine and lot ids, dates, quantities, and the
 * Vectors of incoming and outgoing items. Only workerName, serialNo and workerId have setters.
 * clone lets a caller change those on a copy while the original row keeps its values. The copy is
 * shallow, so both rows share the same Vectors, Date objects and other object-typed fields.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/** BatchItem: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchItem implements Serializable, Cloneable
{
	/**
	 * A fixed stream version keeps older serialized rows readable after fields are added or
	 * removed; incompatible type changes make reading fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Set on its own by setWorkerName. Nothing here keeps it in step with workerId, so setting one
	 * leaves the other unchanged.
	 */
	private String workerName;
	private long serialNo;
	private String notes;
	private long jobId;
	private long slipId;
	private Object lotNo;
	private long processId;
	private long workerId;
	private Object despatchMode;
	private Object itemCode;
	private BigDecimal grossWeight;
	private Object packs;
	private Object assignmentId;
	private Object detailId;
	private long batchNo;
	private Object challanNo;
	private Object slipType;
	/**
	 * Balance and pendingQty are BigDecimal, but quantity is a plain Object, so callers must
	 * convert quantity themselves before comparing it with either.
	 */
	private java.math.BigDecimal balance;
	private Object quantity;
	private Object lotName;
	private long machineId;
	/**
	 * getInItems and getOutItems return these Vectors as they are, and a clone points to the same
	 * two Vectors.
	 */
	private Vector inItems;
	/**
	 * java.util.Date fields keep the time of day as well as the date.
	 */
	private java.util.Date grDate;
	private Vector outItems;
	private Object noOfCases;
	private java.util.Date date;
	private Object batchRef;
	private java.math.BigDecimal pendingQty;
	private Object grNo;
	private Object wayForm;
	private String artNo;
	private Object status;
	private long id;

	public String getNotes()
	{
		return notes;
	}

	public long getJobId()
	{
		return jobId;
	}

	public long getSlipId()
	{
		return slipId;
	}

	public Object getLotNo()
	{
		return lotNo;
	}

	public long getProcessId()
	{
		return processId;
	}

	public long getWorkerId()
	{
		return workerId;
	}

	public Object getDespatchMode()
	{
		return despatchMode;
	}

	public Object getItemCode()
	{
		return itemCode;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public Object getPacks()
	{
		return packs;
	}

	public Object getAssignmentId()
	{
		return assignmentId;
	}

	public Object getDetailId()
	{
		return detailId;
	}

	public long getBatchNo()
	{
		return batchNo;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public Object getSlipType()
	{
		return slipType;
	}

	public java.math.BigDecimal getBalance()
	{
		return balance;
	}

	public Object getQuantity()
	{
		return quantity;
	}

	public Object getLotName()
	{
		return lotName;
	}

	public long getMachineId()
	{
		return machineId;
	}

	public Vector getInItems()
	{
		return inItems;
	}

	public java.util.Date getGrDate()
	{
		return grDate;
	}

	public Vector getOutItems()
	{
		return outItems;
	}

	public Object getNoOfCases()
	{
		return noOfCases;
	}

	public java.util.Date getDate()
	{
		return date;
	}

	public String getWorkerName()
	{
		return workerName;
	}

	public Object getBatchRef()
	{
		return batchRef;
	}

	public java.math.BigDecimal getPendingQty()
	{
		return pendingQty;
	}

	public Object getGrNo()
	{
		return grNo;
	}

	public Object getWayForm()
	{
		return wayForm;
	}

	public String getArtNo()
	{
		return artNo;
	}

	public Object getStatus()
	{
		return status;
	}

	public long getId()
	{
		return id;
	}

	public void setWorkerName(String workerName)
	{
		this.workerName = workerName;
	}

	public void setSerialNo(long serialNo)
	{
		this.serialNo = serialNo;
	}

	public void setWorkerId(long workerId)
	{
		this.workerId = workerId;
	}

	/** A copy of the batch row (the register sends changed copies). */
	@Override
	public Object clone()
	{
		try {
			// Object.clone copies each field value: primitives are duplicated, but every object
			// field, including both Vectors and both dates, points to the same instance in the
			// copy.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// This can be reached only if the class stopped implementing Cloneable. The checked
			// exception is wrapped so that clone declares none.
			throw new IllegalStateException(e);
		}
	}
}
