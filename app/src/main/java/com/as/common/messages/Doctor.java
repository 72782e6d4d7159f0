package com.as.common.messages;

import com.as.common.Department;
import com.as.common.Message;
import java.math.BigDecimal;
import java.sql.Date;

/** Doctor: plain data carried to and from the server, with the fields its callers set and read. */
public class Doctor extends Message
{
	private static final long serialVersionUID = 1L;

	private Qualification qualification;
	private int feeAccountId;
	private Department department;
	private Object regNo;
	private Object clinicName;
	private String name;
	private BigDecimal opdRate;
	private int accountId;
	private boolean active;
	private Object mobile;
	private Object code;
	private String specialty;
	private int departmentId;
	private Date leftDate;
	private long id;
	private Object showAllPatient;

	public Qualification getQualification()
	{
		return qualification;
	}

	public int getFeeAccountId()
	{
		return feeAccountId;
	}

	/** The doctors list's name for the specialty (the doctor form sets it as specialty). */
	public Object getSpecialisation()
	{
		return specialty;
	}

	public Department getDepartment()
	{
		return department;
	}

	public Object getRegNo()
	{
		return regNo;
	}

	public Object getClinicName()
	{
		return clinicName;
	}

	public String getName()
	{
		return name;
	}

	public BigDecimal getOpdRate()
	{
		return opdRate;
	}

	public int getAccountId()
	{
		return accountId;
	}

	public boolean isActive()
	{
		return active;
	}

	public Object getMobile()
	{
		return mobile;
	}

	public Object getCode()
	{
		return code;
	}

	public String getSpecialty()
	{
		return specialty;
	}

	public int getDepartmentId()
	{
		return departmentId;
	}

	public Date getLeftDate()
	{
		return leftDate;
	}

	public long getId()
	{
		return id;
	}

	public Object getShowAllPatient()
	{
		return showAllPatient;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setRegNo(Object regNo)
	{
		this.regNo = regNo;
	}

	public void setMobile(Object mobile)
	{
		this.mobile = mobile;
	}

	public void setSpecialty(String specialty)
	{
		this.specialty = specialty;
	}

	/** Lookups list the doctor as "code # name" (the doctor pickers' name column, AppointmentDialog.loadAppointment). */
	@Override
	public String toString()
	{
		return code + " # " + name;
	}
}
