/*
 * Carries one transaction between the forms and the server: customer, supplier and worker ids,
 * amounts, rates, balances, dates, request flags and text fields. Several getters share one field.
 * frequency is read through getFrequency, getPeriodBase and getPeriodUnit. periodType is read
 * through getPeriodType, getRateBasis and getRateBase. date is read through getDate and
 * getChequeDate, and both setDate and setChequeDate write it. Other fields have only a setter or
 * only a getter, so what a caller can read back depends on the field.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Date;

/** TransactionMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class TransactionMessage extends Message
{
	/**
	 * The four amounts and four tax ids are read-only in this class; the BigDecimal ones read null
	 * and the long ones read 0 until they are filled.
	 */
	private BigDecimal firstAmount;
	private BigDecimal secondAmount;
	private BigDecimal thirdAmount;
	private BigDecimal fourthAmount;
	private long firstTax;
	private long secondTax;
	private long thirdTax;
	private long fourthTax;

	private static final long serialVersionUID = 1L;

	private long days;
	private String chequeNo;
	private long period;
	/**
	 * transactionType, requestType, command and action are free strings, and this class does not
	 * check or limit their values.
	 */
	private String transactionType;
	private boolean duplicateRequest;
	private String remarks;
	private BigDecimal amount;
	private String requestType;
	private BigDecimal p1Amount;
	private BigDecimal p2Amount;
	private String command;
	/**
	 * Request flags default to false and are set one at a time, so nothing stops modifyRequest and
	 * deletionRequest from both being true.
	 */
	private boolean modifyRequest;
	private String action;
	private boolean deletionRequest;
	private BigDecimal supplierRate;
	private BigDecimal customerBalance;
	/**
	 * Backs getPeriodType, getRateBasis and getRateBase, so setPeriodType(2) makes all three
	 * return 2.
	 */
	private int periodType;
	private BigDecimal supplierBalance;
	private long workerId;
	private BigDecimal debitAmount;
	/**
	 * Backs getFrequency, getPeriodBase and getPeriodUnit, so setFrequency(3) makes all three
	 * return 3.
	 */
	private int frequency;
	private long supplierId;
	private BigDecimal customerRate;
	private long customerId;
	/**
	 * One field serves both date names, so after setDate(a) then setChequeDate(b), getDate() and
	 * getChequeDate() both return b; the last call wins.
	 */
	private Date date;
	private BigDecimal creditAmount;
	private BigDecimal creditBalance;
	private Date dueDate;
	private String status;
	private long id;
	private BigDecimal debitBalance;
	/**
	 * Held apart from dueDate, so one message can carry both the earlier and the new due date.
	 */
	private Date previousDueDate;
	/**
	 * boyId and userId are typed as Object and stored as passed, with no conversion, so readers
	 * must know the sender's type.
	 */
	private Object boyId;
	private String oldName;
	private int reasonId;
	private long workingId;
	private Date entryDate;
	private int processId;
	private BigDecimal balance;
	private long sis_id;
	private Object userId;
	/**
	 * supplierTotal and customerTotal hold whatever totals the caller computed and passed to their
	 * setters; this class does no arithmetic.
	 */
	private BigDecimal supplierTotal;
	private BigDecimal customerTotal;

	/** The period's unit: the form's unit beside Period (setFrequency), by which it reckons the due date. */
	public int getPeriodBase()
	{
		return frequency;
	}

	public BigDecimal getSupplierRate()
	{
		return supplierRate;
	}

	/** The rates' basis: the form's other unit field (setPeriodType), as getRateBase. */
	public int getRateBasis()
	{
		return periodType;
	}

	public BigDecimal getCustomerBalance()
	{
		return customerBalance;
	}

	public int getPeriodType()
	{
		return periodType;
	}

	public BigDecimal getSupplierBalance()
	{
		return supplierBalance;
	}

	public long getWorkerId()
	{
		return workerId;
	}

	/** The cheque number the forms set (setChequeNo), as the Principal Report reads it. */
	public Object getChequeNumber()
	{
		// Returns the same String as getChequeNo, typed as Object; it is null until setChequeNo
		// runs.
		return chequeNo;
	}

	public BigDecimal getDebitAmount()
	{
		return debitAmount;
	}

	/** The period's unit, as getPeriodBase. */
	public int getPeriodUnit()
	{
		return frequency;
	}

	public BigDecimal getP1Amount()
	{
		return p1Amount;
	}

	public int getFrequency()
	{
		return frequency;
	}

	public long getSupplierId()
	{
		return supplierId;
	}

	public BigDecimal getCustomerRate()
	{
		return customerRate;
	}

	public String getChequeNo()
	{
		return chequeNo;
	}

	/** The transaction's date: New Transaction's Date field sets it under this name, the Transaction Report reads getDate. */
	public Date getChequeDate()
	{
		return date;
	}

	/** The rates' basis: the form's unit field above the rates (setPeriodType), which changes only the totals. */
	public int getRateBase()
	{
		return periodType;
	}

	public BigDecimal getAmount()
	{
		// Null until setAmount runs. No BigDecimal field here defaults to zero, so totals built
		// from these fields need null checks.
		return amount;
	}

	public long getCustomerId()
	{
		return customerId;
	}

	public long getPeriod()
	{
		return period;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public Date getDate()
	{
		return date;
	}

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public BigDecimal getCreditAmount()
	{
		return creditAmount;
	}

	public BigDecimal getCreditBalance()
	{
		return creditBalance;
	}

	public Date getDueDate()
	{
		return dueDate;
	}

	public String getAction()
	{
		return action;
	}

	public String getStatus()
	{
		return status;
	}

	public BigDecimal getP2Amount()
	{
		return p2Amount;
	}

	public long getId()
	{
		return id;
	}

	public BigDecimal getDebitBalance()
	{
		return debitBalance;
	}

	public int getReasonId()
	{
		return reasonId;
	}

	public long getWorkingId()
	{
		return workingId;
	}

	public Date getEntryDate()
	{
		return entryDate;
	}

	public int getProcessId()
	{
		return processId;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public void setDays(long days)
	{
		this.days = days;
	}

	public void setChequeNo(String chequeNo)
	{
		this.chequeNo = chequeNo;
	}

	public void setPeriod(long period)
	{
		this.period = period;
	}

	public void setTransactionType(String transactionType)
	{
		this.transactionType = transactionType;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setP1Amount(BigDecimal p1Amount)
	{
		this.p1Amount = p1Amount;
	}

	public void setP2Amount(BigDecimal p2Amount)
	{
		this.p2Amount = p2Amount;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setPreviousDueDate(Date previousDueDate)
	{
		this.previousDueDate = previousDueDate;
	}

	public void setSupplierId(long supplierId)
	{
		this.supplierId = supplierId;
	}

	public void setCustomerId(long customerId)
	{
		this.customerId = customerId;
	}

	public void setBoyId(Object boyId)
	{
		this.boyId = boyId;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setWorkerId(long workerId)
	{
		this.workerId = workerId;
	}

	public void setSis_id(long sis_id)
	{
		this.sis_id = sis_id;
	}

	public void setUserId(Object userId)
	{
		this.userId = userId;
	}

	/**
	 * Writes date, the same field setDate writes; there is no separate cheque date to keep apart.
	 */
	public void setChequeDate(Date chequeDate)
	{
		this.date = chequeDate;
	}

	public void setDueDate(Date dueDate)
	{
		this.dueDate = dueDate;
	}

	public void setCustomerRate(BigDecimal customerRate)
	{
		this.customerRate = customerRate;
	}

	public void setSupplierRate(BigDecimal supplierRate)
	{
		this.supplierRate = supplierRate;
	}

	public void setSupplierTotal(BigDecimal supplierTotal)
	{
		this.supplierTotal = supplierTotal;
	}

	public void setCustomerTotal(BigDecimal customerTotal)
	{
		this.customerTotal = customerTotal;
	}

	private int clearReason;
	/**
	 * newDate and reverseDate are separate from date, dueDate and previousDueDate, so setting one
	 * leaves the others as they were.
	 */
	private Date newDate;
	private Date reverseDate;

	public void setClearReason(int clearReason)
	{
		this.clearReason = clearReason;
	}

	public void setNewDate(Date newDate)
	{
		this.newDate = newDate;
	}

	public void setReverseDate(Date reverseDate)
	{
		this.reverseDate = reverseDate;
	}

	public void setPeriodType(int periodType)
	{
		this.periodType = periodType;
	}

	public void setFrequency(int frequency)
	{
		this.frequency = frequency;
	}

	public BigDecimal getFirstAmount()
	{
		return firstAmount;
	}

	public BigDecimal getSecondAmount()
	{
		return secondAmount;
	}

	public BigDecimal getThirdAmount()
	{
		return thirdAmount;
	}

	public BigDecimal getFourthAmount()
	{
		return fourthAmount;
	}

	/**
	 * Tax ids are long and read 0 when never set, so a 0 here cannot be told apart from an unset
	 * tax.
	 */
	public long getFirstTax()
	{
		return firstTax;
	}

	public long getSecondTax()
	{
		return secondTax;
	}

	public long getThirdTax()
	{
		return thirdTax;
	}

	public long getFourthTax()
	{
		return fourthTax;
	}

	/**
	 * Returns the value setOldName stored, or null if setOldName was never called.
	 */
	public String getOldName()
	{
		return oldName;
	}
}
