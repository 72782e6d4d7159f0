/*
 * Holds one employee leave entry sent as a Message: the leave date and leave type, remarks,
 * approver, form id, an entry timestamp, a status, a row count and a deletion-request flag.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Timestamp;
import java.util.Date;

/** LeaveRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class LeaveRecord extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean deletionRequest;
	/**
	 * The entry time is a java.sql.Timestamp, while the leave day is a java.util.Date, so callers
	 * must pass the matching type to each setter.
	 */
	private Timestamp entryDate;
	private String approvedBy;
	private String remarks;
	private long formId;
	private Date leaveDate;
	private long id;
	private int leaveTypeId;
	private int rows;
	private Object status;
	private long employeeId;

	public long getId()
	{
		return id;
	}

	public int getLeaveTypeId()
	{
		return leaveTypeId;
	}

	public String getApprovedBy()
	{
		return approvedBy;
	}

	public int getRows()
	{
		return rows;
	}

	public Object getStatus()
	{
		return status;
	}

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	/** The leave's date (the day the leave application sets as its leave date). */
	public Object getDate()
	{
		// Returns the stored java.util.Date typed as Object, so a caller must cast it back before
		// using any date methods.
		return leaveDate;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public long getEmployeeId()
	{
		return employeeId;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setEntryDate(Timestamp entryDate)
	{
		this.entryDate = entryDate;
	}

	public void setApprovedBy(String approvedBy)
	{
		this.approvedBy = approvedBy;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setFormId(long formId)
	{
		this.formId = formId;
	}

	/**
	 * Keeps the given Date reference, not a copy, so a caller that later changes that Date object
	 * also changes this record's leave date.
	 */
	public void setLeaveDate(Date leaveDate)
	{
		this.leaveDate = leaveDate;
	}

	public void setEmployeeId(long employeeId)
	{
		this.employeeId = employeeId;
	}

	public void setLeaveTypeId(int leaveTypeId)
	{
		this.leaveTypeId = leaveTypeId;
	}
}
