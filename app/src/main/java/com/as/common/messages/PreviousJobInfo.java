/*
 * Holds one previous job of a person: the employer and the employer's address, the reason for
 * leaving, the designation and many classification ids, order details, salary, dates and status.
 * Callers fill it mostly through setters. Getters exist only for the employer, address, reason,
 * salary, dates, status, id and designation, so the classification ids, order fields, person id
 * and seniority date can be written but not read back here.
 */
package com.as.common.messages;

import java.util.Date;

/** PreviousJobInfo: a previous job of a person; saved and answered as a PreviousJobMessage. */
public class PreviousJobInfo extends PreviousJobMessage
{
	/**
	 * The subclass keeps its own stream version, separate from the one in PreviousJobMessage.
	 */
	private static final long serialVersionUID = 1L;

	private String employerName;
	private String reasonOfLeaving;
	/**
	 * The classification ids are longs that read 0 until set, so 0 also stands for "none chosen".
	 */
	private long modeOfRecruitmentId;
	private long classId;
	private long initialDesignationId;
	private long subDesignationId;
	private long employeeTypeId;
	private long cadreId;
	private long serviceId;
	private long gradingId;
	private long sourceOfAppointmentId;
	private String videOrderNumber;
	private String appointingAuthority;
	private String number;
	private String division;
	/**
	 * Salary is an Object; setSalary stores any value, and getSalary returns it unchanged, so
	 * readers must cast it.
	 */
	private Object salary;
	/**
	 * The date setters store the caller's Date instance without any check, so mutating it
	 * afterwards changes the stored date.
	 */
	private Date startDate;
	/**
	 * An int code whose values are not interpreted in this class.
	 */
	private int jobStatus;
	private Date endDate;
	/**
	 * The id has a getter but no setter, so it stays 0 unless it is filled another way, such as by
	 * deserializing a reply.
	 */
	private long id;
	private String designation;
	/**
	 * The person id is an Object, so whatever type setPersonId receives is kept.
	 */
	private Object personId;
	private Date seniorityDate;

	public Object getSalary()
	{
		return salary;
	}

	public String getEmployerName()
	{
		return employerName;
	}

	public Date getStartDate()
	{
		return startDate;
	}

	public String getReasonOfLeaving()
	{
		return reasonOfLeaving;
	}

	public int getJobStatus()
	{
		return jobStatus;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	public long getId()
	{
		return id;
	}

	public String getDesignation()
	{
		return designation;
	}

	public void setEmployerName(String employerName)
	{
		this.employerName = employerName;
	}

	public void setReasonOfLeaving(String reasonOfLeaving)
	{
		this.reasonOfLeaving = reasonOfLeaving;
	}

	public void setModeOfRecruitmentId(long modeOfRecruitmentId)
	{
		this.modeOfRecruitmentId = modeOfRecruitmentId;
	}

	public void setClassId(long classId)
	{
		this.classId = classId;
	}

	public void setInitialDesignationId(long initialDesignationId)
	{
		this.initialDesignationId = initialDesignationId;
	}

	public void setSubDesignationId(long subDesignationId)
	{
		this.subDesignationId = subDesignationId;
	}

	public void setEmployeeTypeId(long employeeTypeId)
	{
		this.employeeTypeId = employeeTypeId;
	}

	public void setCadreId(long cadreId)
	{
		this.cadreId = cadreId;
	}

	public void setServiceId(long serviceId)
	{
		this.serviceId = serviceId;
	}

	public void setGradingId(long gradingId)
	{
		this.gradingId = gradingId;
	}

	public void setSourceOfAppointmentId(long sourceOfAppointmentId)
	{
		this.sourceOfAppointmentId = sourceOfAppointmentId;
	}

	public void setVideOrderNumber(String videOrderNumber)
	{
		this.videOrderNumber = videOrderNumber;
	}

	public void setAppointingAuthority(String appointingAuthority)
	{
		this.appointingAuthority = appointingAuthority;
	}

	public void setNumber(String number)
	{
		this.number = number;
	}

	public void setDivision(String division)
	{
		this.division = division;
	}

	public void setPersonId(Object personId)
	{
		this.personId = personId;
	}

	public void setDesignation(String designation)
	{
		this.designation = designation;
	}

	public void setJobStatus(int jobStatus)
	{
		this.jobStatus = jobStatus;
	}

	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}

	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}

	public void setSeniorityDate(Date seniorityDate)
	{
		this.seniorityDate = seniorityDate;
	}

	public void setSalary(Object salary)
	{
		this.salary = salary;
	}

	/**
	 * The employer address has both a getter and a setter, and it may be null.
	 */
	private Address employerAddress;

	public Address getEmployerAddress()
	{
		return employerAddress;
	}

	public void setEmployerAddress(Address employerAddress)
	{
		this.employerAddress = employerAddress;
	}
}
