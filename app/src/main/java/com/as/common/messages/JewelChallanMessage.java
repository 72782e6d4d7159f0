/*
 * Gathers one jewellery challan for sending: the voucher's id and number, the order, branch,
 * process, employee, department, location, counter, salesman, customer and financial-year ids, its
 * entry lines, narration, transaction type, module code and date. Each of the 21 fields has a
 * setter and no getter, and no setter validates, defaults or converts its value.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;
import java.util.Vector;

/** JewelChallanMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class JewelChallanMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long voucherId;
	private long voucherNo;
	private long orderId;
	private long branchId;
	private long processId;
	private long employeeId;
	private long departmentId;
	private long locationId;
	/**
	 * setEntries stores the caller's Vector itself, not a copy, so entries the caller adds or
	 * removes afterwards still show in this message.
	 */
	private Vector entries;
	private long counterId;
	private long salesmanId;
	private long customerId;
	private String narration;
	/**
	 * customerName, referenceNo and partyId are typed Object, unlike the long customerId, so any
	 * value fits, and nothing here ties partyId to customerId.
	 */
	private Object customerName;
	private Object referenceNo;
	/**
	 * issue stays false unless setIssue(true) is called, so a challan built without that call
	 * carries false.
	 */
	private boolean issue;
	private String transactionType;
	private String moduleCode;
	private long financialYearId;
	/**
	 * transactionDate keeps the caller's mutable Date object, so later changes to that object
	 * carry through to this message.
	 */
	private Date transactionDate;
	private Object partyId;

	public void setVoucherId(long voucherId)
	{
		this.voucherId = voucherId;
	}

	public void setVoucherNo(long voucherNo)
	{
		this.voucherNo = voucherNo;
	}

	public void setOrderId(long orderId)
	{
		this.orderId = orderId;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}

	public void setProcessId(long processId)
	{
		this.processId = processId;
	}

	public void setEmployeeId(long employeeId)
	{
		this.employeeId = employeeId;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setLocationId(long locationId)
	{
		this.locationId = locationId;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setCounterId(long counterId)
	{
		this.counterId = counterId;
	}

	public void setSalesmanId(long salesmanId)
	{
		this.salesmanId = salesmanId;
	}

	public void setCustomerId(long customerId)
	{
		this.customerId = customerId;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public void setCustomerName(Object customerName)
	{
		this.customerName = customerName;
	}

	public void setReferenceNo(Object referenceNo)
	{
		this.referenceNo = referenceNo;
	}

	public void setIssue(boolean issue)
	{
		this.issue = issue;
	}

	public void setTransactionType(String transactionType)
	{
		this.transactionType = transactionType;
	}

	public void setModuleCode(String moduleCode)
	{
		this.moduleCode = moduleCode;
	}

	public void setFinancialYearId(long financialYearId)
	{
		this.financialYearId = financialYearId;
	}

	public void setTransactionDate(Date transactionDate)
	{
		this.transactionDate = transactionDate;
	}

	public void setPartyId(Object partyId)
	{
		this.partyId = partyId;
	}
}
