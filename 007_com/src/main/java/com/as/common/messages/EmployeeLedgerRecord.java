package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** EmployeeLedgerRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class EmployeeLedgerRecord extends Message
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;
	private Vector trainings;
	private long recordId;
	private int category;
	private Object email;
	private Object state;
	private String name;
	private Object employeeCode;
	private Object groupId;
	private Vector awards;
	private Object joinDate;
	private long personId;
	private int trackType;
	private boolean modifyRequest;
	private Object phone;
	private Date date;
	private Object remarks;
	private Address address;
	private long id;
	private Object taxNumber;
	private Object mobileAttendance;
	private Object schemeId;
	private Object accountLedgerId;
	private Object shiftId;
	private long hoursPerDay;
	private String departmentId;
	private Object code;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public Vector getTrainings()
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

	public Object getState()
	{
		return state;
	}

	public String getName()
	{
		return name;
	}

	public Object getEmployeeCode()
	{
		return employeeCode;
	}

	public Object getGroupId()
	{
		return groupId;
	}

	public Vector getAwards()
	{
		return awards;
	}

	public Object getJoinDate()
	{
		return joinDate;
	}

	public long getPersonId()
	{
		return personId;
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

	public Object getRemarks()
	{
		return remarks;
	}

	public Address getAddress()
	{
		return address;
	}

	public long getId()
	{
		return id;
	}

	public Object getTaxNumber()
	{
		return taxNumber;
	}

	public long getHoursPerDay()
	{
		return hoursPerDay;
	}

	public String getDepartmentId()
	{
		return departmentId;
	}

	public Object getCode()
	{
		return code;
	}

	public void setMobileAttendance(Object mobileAttendance)
	{
		this.mobileAttendance = mobileAttendance;
	}

	public void setSchemeId(Object schemeId)
	{
		this.schemeId = schemeId;
	}

	public void setAccountLedgerId(Object accountLedgerId)
	{
		this.accountLedgerId = accountLedgerId;
	}

	public void setShiftId(Object shiftId)
	{
		this.shiftId = shiftId;
	}

	private int status;

	/** The employee's status (0 = inactive, 006 PayrollUtils.isActive). */
	public int getStatus()
	{
		return status;
	}
}
