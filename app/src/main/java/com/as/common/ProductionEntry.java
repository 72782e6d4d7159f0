/*
 * Carries one production entry as a Serializable object: lot, job, process, batch, machine and
 * item identifiers, quantities and rates, worker and document references, and a store name.
 * Callers fill part of it through setters and read all fields back through getters. No value is
 * derived from another, so amount, payQty and productionQty stay whatever was last set. Category
 * comes from the messages package, and if it is set it must itself be serializable for the entry
 * to serialize.
 */
package com.as.common;

import com.as.common.messages.Category;
import java.io.Serializable;
import java.math.BigDecimal;

/** ProductionEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ProductionEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long sourceId;
	private long referenceId;
	private String lotName;
	private String remarks;
	private BigDecimal amount;
	private Object notes;
	private BigDecimal jobRate;
	/**
	 * These int ids have no setters here, so on a newly built entry they read 0.
	 */
	private int jobId;
	private int lotNo;
	private int processId;
	private Category category;
	private BigDecimal productionQty;
	/**
	 * Unlike the other quantities, balanceQty is typed Object, so callers must cast it.
	 */
	private Object balanceQty;
	private String name;
	private BigDecimal payQty;
	private Object code;
	private BigDecimal rateQty;
	private int batchNo;
	private Object challanNo;
	/**
	 * A boxed Long, so quantity can be null: an entry whose quantity was never set returns null,
	 * and assigning getQuantity() to a long then throws NullPointerException.
	 */
	private Long quantity;
	private int machineId;
	private long styleId;
	private long itemTypeId;
	/**
	 * getDate hands back this same mutable Date, so a caller that changes it changes the entry
	 * too.
	 */
	private java.util.Date date;
	private Object productionCode;
	private Object workerName;
	private Object invoiceNo;
	private long categoryId;
	private long itemStyleId;
	private String artNo;
	private long itemId;
	private Object fromNotes;
	private Object id;

	public Object getNotes()
	{
		return notes;
	}

	public BigDecimal getJobRate()
	{
		return jobRate;
	}

	public int getJobId()
	{
		return jobId;
	}

	public int getLotNo()
	{
		return lotNo;
	}

	public int getProcessId()
	{
		return processId;
	}

	public Category getCategory()
	{
		return category;
	}

	public BigDecimal getProductionQty()
	{
		return productionQty;
	}

	public Object getBalanceQty()
	{
		return balanceQty;
	}

	public String getName()
	{
		return name;
	}

	public BigDecimal getPayQty()
	{
		return payQty;
	}

	public Object getCode()
	{
		return code;
	}

	public BigDecimal getRateQty()
	{
		return rateQty;
	}

	public int getBatchNo()
	{
		return batchNo;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public Long getQuantity()
	{
		return quantity;
	}

	public String getLotName()
	{
		return lotName;
	}

	public int getMachineId()
	{
		return machineId;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public long getItemTypeId()
	{
		return itemTypeId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getSourceId()
	{
		return sourceId;
	}

	public java.util.Date getDate()
	{
		return date;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public Object getProductionCode()
	{
		return productionCode;
	}

	public Object getWorkerName()
	{
		return workerName;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public long getItemStyleId()
	{
		return itemStyleId;
	}

	public String getArtNo()
	{
		return artNo;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getFromNotes()
	{
		return fromNotes;
	}

	public long getReferenceId()
	{
		return referenceId;
	}

	public Object getId()
	{
		return id;
	}

	public void setSourceId(long sourceId)
	{
		this.sourceId = sourceId;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setLotName(String lotName)
	{
		this.lotName = lotName;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setPayQty(BigDecimal payQty)
	{
		this.payQty = payQty;
	}

	public void setProductionQty(BigDecimal productionQty)
	{
		this.productionQty = productionQty;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setCategoryId(long categoryId)
	{
		this.categoryId = categoryId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	/**
	 * Accepts null, which clears the quantity rather than setting it to zero.
	 */
	public void setQuantity(Long quantity)
	{
		this.quantity = quantity;
	}

	/**
	 * Because serialVersionUID stays 1L, a stream written without this field still reads, leaving
	 * store null.
	 */
	private String store;

	/** The store (machine) the production went to, as 005's worker production report resolves it. */
	public String getStore()
	{
		return store;
	}

	public void setStore(String store)
	{
		this.store = store;
	}
}
