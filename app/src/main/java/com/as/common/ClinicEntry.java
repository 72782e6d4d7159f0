/*
 * Holds one clinic registration or visit: the patient, department and its type, registration
 * number and type, token, admission date, consultant, services and amount. Only group has a setter
 * in this class, and every other field is exposed through getters only.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** ClinicEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ClinicEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * departmentType and departmentId are boxed, so their getters can return null. patientId and
	 * registrationType are primitives that read 0 when unset.
	 */
	private Integer departmentType;
	private String group;
	private int patientId;
	private Object admissionDate;
	private BigDecimal amount;
	private Long departmentId;
	private Object tokenNo;
	private Object registrationNo;
	private int registrationType;
	private Object serviceIds;
	private Object consultantId;

	public Integer getDepartmentType()
	{
		return departmentType;
	}

	public String getGroup()
	{
		return group;
	}

	public int getPatientId()
	{
		return patientId;
	}

	public Object getAdmissionDate()
	{
		return admissionDate;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Long getDepartmentId()
	{
		return departmentId;
	}

	public Object getTokenNo()
	{
		return tokenNo;
	}

	public Object getRegistrationNo()
	{
		return registrationNo;
	}

	public int getRegistrationType()
	{
		return registrationType;
	}

	public Object getServiceIds()
	{
		return serviceIds;
	}

	public Object getConsultantId()
	{
		return consultantId;
	}

	public void setGroup(String group)
	{
		this.group = group;
	}
}
