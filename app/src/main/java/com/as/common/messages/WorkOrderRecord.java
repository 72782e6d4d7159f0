/*
 * Holds a work order slip: from and to department, worker, machine and job ids, several lot
 * identifiers, dates, weight, notes, and Vectors of issue lines, receipt lines, entries, inbound
 * items and sale orders. Every field except lotWorkerId has a getter. Only fromMachineId and
 * lotWorkerId have setters, so the other fields stay null, 0 or false on an instance that is built
 * and filled only through this class.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** WorkOrderRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class WorkOrderRecord implements Serializable
{
	/**
	 * Kept at 1L, so deserializing data whose fields differ from this class leaves the missing
	 * fields null, 0 or false instead of raising an error.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The from and to ids for department, worker, machine and job, along with processId, are int.
	 * Each reads 0 when unset, so a 0 id cannot be told apart from a missing one.
	 */
	private int toJobId;
	/**
	 * lotNo, lotCode, lotNumber, lotSeries, lotSerial, lotYear and lotPrefix are stored side by
	 * side, and nothing here builds one from the others.
	 */
	private Object lotNo;
	private Object lotSeries;
	private int processId;
	private int fromMachineId;
	private Object lotCode;
	private int fromDepartmentId;
	/**
	 * A boolean, so it reads false unless a value is given.
	 */
	private boolean initial;
	/**
	 * The Vector fields are raw and are returned as the same objects they hold, so changes a
	 * reader makes to them change this record.
	 */
	private Vector saleOrders;
	private Vector issueLines;
	private int fromWorkerId;
	private BigDecimal grossWeight;
	private Object logo;
	private Object batchNo;
	private Object challanNo;
	private Object lotNumber;
	private String slipType;
	private int toWorkerId;
	private int fromJobId;
	private Object note;
	private Object customValues;
	private Vector inItems;
	private Vector entries;
	private Date date;
	private Object lotSerial;
	private Object remarks;
	private int toDepartmentId;
	private Object orderNo;
	/**
	 * articleNo is a String and artNo is an Object. They are separate fields that are kept apart.
	 */
	private String articleNo;
	private Object lotYear;
	private Vector receiptLines;
	private String lotPrefix;
	private Object artNo;
	private int toMachineId;
	/**
	 * A long, unlike the int ids above, and it reads 0 when unset.
	 */
	private long productId;
	/**
	 * Has a setter but no getter in this class.
	 */
	private int lotWorkerId;

	public int getToJobId()
	{
		return toJobId;
	}

	public Object getLotNo()
	{
		return lotNo;
	}

	public Object getLotSeries()
	{
		return lotSeries;
	}

	public int getProcessId()
	{
		return processId;
	}

	public int getFromMachineId()
	{
		return fromMachineId;
	}

	public Object getLotCode()
	{
		return lotCode;
	}

	public int getFromDepartmentId()
	{
		return fromDepartmentId;
	}

	public boolean isInitial()
	{
		return initial;
	}

	public Vector getSaleOrders()
	{
		return saleOrders;
	}

	public Vector getIssueLines()
	{
		return issueLines;
	}

	public int getFromWorkerId()
	{
		return fromWorkerId;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public Object getLogo()
	{
		return logo;
	}

	public Object getBatchNo()
	{
		return batchNo;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public Object getLotNumber()
	{
		return lotNumber;
	}

	public String getSlipType()
	{
		return slipType;
	}

	public int getToWorkerId()
	{
		return toWorkerId;
	}

	public int getFromJobId()
	{
		return fromJobId;
	}

	public Object getNote()
	{
		return note;
	}

	public Object getCustomValues()
	{
		return customValues;
	}

	public Vector getInItems()
	{
		return inItems;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public Date getDate()
	{
		return date;
	}

	public Object getLotSerial()
	{
		return lotSerial;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public int getToDepartmentId()
	{
		return toDepartmentId;
	}

	public Object getOrderNo()
	{
		return orderNo;
	}

	public String getArticleNo()
	{
		return articleNo;
	}

	public Object getLotYear()
	{
		return lotYear;
	}

	public Vector getReceiptLines()
	{
		return receiptLines;
	}

	public String getLotPrefix()
	{
		return lotPrefix;
	}

	public Object getArtNo()
	{
		return artNo;
	}

	public int getToMachineId()
	{
		return toMachineId;
	}

	public long getProductId()
	{
		return productId;
	}

	public void setLotWorkerId(int lotWorkerId)
	{
		this.lotWorkerId = lotWorkerId;
	}

	public void setFromMachineId(int fromMachineId)
	{
		this.fromMachineId = fromMachineId;
	}
}
