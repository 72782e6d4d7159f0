/*
 * Adds to Employee the ledger-side details of an employee: the record, group and category ids,
 * contact fields, trainings and awards, a track type, and remarks. It declares its own private
 * address field and overrides getAddress, so callers of getAddress get this class's address
 * instead of Employee's. getHoursPerDay turns the inherited working hours into a whole number.
 */
package com.as.common.messages;

import java.sql.Date;
import java.util.Vector;

/** EmployeeLedgerRecord: an employee as its ledger account carries it (the payroll employee tables hold these). */
public class EmployeeLedgerRecord extends Employee
{
	private static final long serialVersionUID = 1L;

	/**
	 * Returned as the same Vector, so edits a caller makes to it change this record's trainings;
	 * awards works the same way.
	 */
	private Vector<com.as.common.Message> trainings;
	private long recordId;
	private int category;
	private Object email;
	private String state;
	private long groupId;
	private Vector<com.as.common.Message> awards;
	private int trackType;
	/**
	 * Has only a getter here, so it stays false unless it is filled by some means other than this
	 * class's setters.
	 */
	private boolean modifyRequest;
	private Object phone;
	private Date date;
	/**
	 * Hides Employee's private address; getAddress below returns this field.
	 */
	private Address address;
	private Object taxNumber;
	private Object accountLedgerId;

	public Vector<com.as.common.Message> getTrainings()
	{
		return trainings;
	}

	public long getRecordId()
	{
		return recordId;
	}

	public int getCategory()
	{
		return category;
	}

	public Object getEmail()
	{
		return email;
	}

	public String getState()
	{
		return state;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public Vector<com.as.common.Message> getAwards()
	{
		return awards;
	}

	public int getTrackType()
	{
		return trackType;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public Object getPhone()
	{
		return phone;
	}

	public Date getDate()
	{
		return date;
	}

	public Address getAddress()
	{
		return address;
	}

	public Object getTaxNumber()
	{
		return taxNumber;
	}

	/** The employee's working hours a day: the working hours the employee form sets (EmployeeMasterDialog:279) and the Employee List shows (EmployeeTableModel:381). */
	public long getHoursPerDay()
	{
		// A Number is truncated by longValue, so a BigDecimal of 7.5 gives 7; null or a non-Number
		// such as a String gives 0.
		return getWorkingHours() instanceof Number ? ((Number) getWorkingHours()).longValue() : 0L;
	}

	public void setAccountLedgerId(Object accountLedgerId)
	{
		this.accountLedgerId = accountLedgerId;
	}

	/**
	 * Declared after the methods but still an ordinary field; it is null until setRemarks is
	 * called.
	 */
	private String remarks;

	public String getRemarks()
	{
		return remarks;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}
}
