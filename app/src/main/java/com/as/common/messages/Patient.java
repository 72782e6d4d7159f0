/*
 * Holds a patient's ids (id, patientId, regNo, accountId), personal details (name, date of birth,
 * gender, address, mobile, contact, email, image name), and NICU admission and discharge dates
 * with remarks. Every field has a getter, but only id and regNo have setters, so the other fields
 * arrive already filled.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;

/** Patient: plain data carried to and from the server, with the fields its callers set and read. */
public class Patient extends Message
{
	private static final long serialVersionUID = 1L;

	private String address;
	private java.util.Date nicuAdmissionDate;
	private Object gender;
	private String regNo;
	private Object patientId;
	private String name;
	private java.util.Date nicuDischargeDate;
	private Date dateOfBirth;
	private long accountId;
	private String mobile;
	private Object nicuId;
	private String contact;
	private String imageName;
	/**
	 * id is a primitive long and patientId is an Object; they are separate fields, and neither
	 * setter touches the other.
	 */
	private long id;
	private String nicuRemarks;
	private Object email;

	public String getAddress()
	{
		return address;
	}

	public java.util.Date getNicuAdmissionDate()
	{
		return nicuAdmissionDate;
	}

	public Object getGender()
	{
		return gender;
	}

	public String getRegNo()
	{
		return regNo;
	}

	public Object getPatientId()
	{
		return patientId;
	}

	public String getName()
	{
		return name;
	}

	public java.util.Date getNicuDischargeDate()
	{
		return nicuDischargeDate;
	}

	public Date getDateOfBirth()
	{
		return dateOfBirth;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public String getMobile()
	{
		return mobile;
	}

	public Object getNicuId()
	{
		return nicuId;
	}

	public String getContact()
	{
		return contact;
	}

	public String getImageName()
	{
		return imageName;
	}

	public long getId()
	{
		return id;
	}

	public String getNicuRemarks()
	{
		return nicuRemarks;
	}

	public Object getEmail()
	{
		return email;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setRegNo(String regNo)
	{
		this.regNo = regNo;
	}

	/** Lookups list the patient by name (the patient pickers' name column). */
	@Override
	public String toString()
	{
		// A null name yields an empty string instead of the text "null", so an unnamed patient
		// shows as a blank entry.
		return name == null ? "" : name;
	}
}
