/*
 * Holds one admission record spanning student, patient and room-stay details, extending Person and
 * implementing AdmissionRecord so it can go where either is expected. Most members read or write
 * one field. Four add logic: getStudentId and getPersonId both return getId, getAdmissionNo casts
 * the superclass value to String, and toString gives the name or an empty string. Because those
 * two id getters share id, setId changes the record, student and person ids together. Many fields
 * are Object, so readers check the type before use.
 */
package com.as.common.messages;

import com.as.common.Department;
import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Date;

/** Admission: plain data carried to and from the server, with the fields its callers set and read. */
public class Admission extends Person implements AdmissionRecord
{
	private static final long serialVersionUID = 1L;

	/**
	 * Charges are BigDecimal so amounts keep exact decimal places; 1200.50 stays 1200.50 rather
	 * than a binary approximation.
	 */
	private BigDecimal yearlyCharges;
	private BigDecimal monthlyCharges;
	private String status;
	/**
	 * birthDate and dateOfBirth are separate fields with separate getters; neither reads the
	 * other, so a value held in one does not appear in the other.
	 */
	private Date birthDate;
	private Department department;
	private java.util.Date recordDate;
	private Object ipRegNumber;
	private String sex;
	private Object patientId;
	private Object imageName;
	private Object pin;
	private Object licence;
	/**
	 * rows, services and many other values are Object, so each may hold a list or a single value,
	 * and readers must test the type before casting.
	 */
	private Object rows;
	private boolean rentHouse;
	private Object email;
	private int motherOccupationId;
	private Object patientName;
	private int quotaId;
	private Object fullAddress;
	private Object residenceAddress;
	private Object services;
	private Object state;
	private Object regNo;
	private Object annualIncome;
	private String name;
	private Object rollNo;
	private Object address2;
	private Object registrationKey;
	private Object registrationNo;
	private BigDecimal birthWeight;
	private Object dischargeDate;
	private Object address1;
	private Object contactNo;
	private boolean ownTwoWheeler;
	private String gender;
	private Object photoFile;
	private boolean ownCar;
	private Object admissionDate;
	private Date dateOfBirth;
	private Object nationality;
	private Object mobile;
	private BigDecimal hb;
	private Object officeNo;
	private Object addressLine2;
	private Object contactAddress;
	private String timestamp;
	private boolean urban;
	private Object motherName;
	private Object pinCode;
	private String registrationId;
	private City city;
	/**
	 * address is an Address object, while address1, address2, addressLine2, fullAddress,
	 * residenceAddress and contactAddress are separate loose values; nothing here builds one from
	 * the others.
	 */
	private Address address;
	private Object officeName;
	private Object fatherName;
	private Object birthTime;
	private Object guardian;
	private String mobileNo;
	private Contact contact;
	private Object ageUnit;
	private java.util.Date registrationDate;
	/**
	 * id is a primitive long, so an admission never given an id reports 0 from getId, getStudentId
	 * and getPersonId alike.
	 */
	private long id;
	private Object caste;
	private BigDecimal parentWeight;
	private Object transport;
	private Object rollNumber;
	private long billPrefix;
	/**
	 * billed and billPrefix are primitives, so a record read before billing shows billed as false
	 * and the prefix as 0.
	 */
	private boolean billed;
	private Object checkInDate;
	private Object roomId;
	private Object checkInTime;
	/**
	 * The getter keeps the underscore as getHo_id, so bean tools see the property as ho_id.
	 */
	private long ho_id;
	private String billNo;
	private Object consultantId;
	private Date checkOutDate;

	public Date getBirthDate()
	{
		return birthDate;
	}

	public Department getDepartment()
	{
		return department;
	}

	public java.util.Date getRecordDate()
	{
		return recordDate;
	}

	public Object getIpRegNumber()
	{
		return ipRegNumber;
	}

	public String getSex()
	{
		return sex;
	}

	public Object getPatientId()
	{
		return patientId;
	}

	public Object getImageName()
	{
		return imageName;
	}

	public Object getPin()
	{
		return pin;
	}

	public Object getLicence()
	{
		return licence;
	}

	public Object getRows()
	{
		return rows;
	}

	public boolean isRentHouse()
	{
		return rentHouse;
	}


	public Object getEmail()
	{
		return email;
	}

	public int getMotherOccupationId()
	{
		return motherOccupationId;
	}

	public Object getPatientName()
	{
		return patientName;
	}

	public int getQuotaId()
	{
		return quotaId;
	}

	public Object getFullAddress()
	{
		return fullAddress;
	}

	public Object getResidenceAddress()
	{
		return residenceAddress;
	}

	public Object getServices()
	{
		return services;
	}

	public Object getState()
	{
		return state;
	}

	public Object getRegNo()
	{
		return regNo;
	}

	public Object getAnnualIncome()
	{
		return annualIncome;
	}

	public String getName()
	{
		return name;
	}

	public Object getRollNo()
	{
		return rollNo;
	}

	public Object getAddress2()
	{
		return address2;
	}

	public Object getRegistrationKey()
	{
		return registrationKey;
	}

	public Object getRegistrationNo()
	{
		return registrationNo;
	}

	public BigDecimal getBirthWeight()
	{
		return birthWeight;
	}

	public Object getDischargeDate()
	{
		return dischargeDate;
	}

	public Object getAddress1()
	{
		return address1;
	}

	public Object getContactNo()
	{
		return contactNo;
	}

	public boolean isOwnTwoWheeler()
	{
		return ownTwoWheeler;
	}

	public String getGender()
	{
		return gender;
	}

	public Object getPhotoFile()
	{
		return photoFile;
	}

	public boolean isOwnCar()
	{
		return ownCar;
	}

	public Object getAdmissionDate()
	{
		return admissionDate;
	}

	public Date getDateOfBirth()
	{
		return dateOfBirth;
	}

	public Object getNationality()
	{
		return nationality;
	}

	public Object getMobile()
	{
		return mobile;
	}

	public BigDecimal getHb()
	{
		return hb;
	}

	public Object getOfficeNo()
	{
		return officeNo;
	}

	public Object getAddressLine2()
	{
		return addressLine2;
	}


	public Object getContactAddress()
	{
		return contactAddress;
	}

	public String getTimestamp()
	{
		return timestamp;
	}

	public boolean isUrban()
	{
		return urban;
	}

	public Object getMotherName()
	{
		return motherName;
	}

	public Object getPinCode()
	{
		return pinCode;
	}

	public String getRegistrationId()
	{
		return registrationId;
	}

	/** The admission number PersonRecord.setAdmissionNo keeps. */
	public String getAdmissionNo()
	{
		// Casts whatever the superclass returns to String. A non-String value throws
		// ClassCastException, and null passes through as null.
		return (String) super.getAdmissionNo();
	}

	public City getCity()
	{
		return city;
	}

	public Address getAddress()
	{
		return address;
	}

	public Object getOfficeName()
	{
		return officeName;
	}

	public Object getFatherName()
	{
		return fatherName;
	}

	public Object getBirthTime()
	{
		return birthTime;
	}

	public Object getGuardian()
	{
		return guardian;
	}

	public String getMobileNo()
	{
		return mobileNo;
	}

	public Contact getContact()
	{
		return contact;
	}

	public Object getAgeUnit()
	{
		return ageUnit;
	}

	public java.util.Date getRegistrationDate()
	{
		return registrationDate;
	}

	public String getStatus()
	{
		return status;
	}

	public long getId()
	{
		return id;
	}

	public Object getCaste()
	{
		return caste;
	}

	public BigDecimal getParentWeight()
	{
		return parentWeight;
	}

	public Object getRollNumber()
	{
		return rollNumber;
	}

	public long getBillPrefix()
	{
		return billPrefix;
	}

	public boolean isBilled()
	{
		return billed;
	}

	public Object getCheckInDate()
	{
		return checkInDate;
	}

	public Object getRoomId()
	{
		return roomId;
	}

	public Object getCheckInTime()
	{
		return checkInTime;
	}

	public long getHo_id()
	{
		return ho_id;
	}

	public String getBillNo()
	{
		return billNo;
	}

	public Object getConsultantId()
	{
		return consultantId;
	}

	public Date getCheckOutDate()
	{
		return checkOutDate;
	}

	public void setYearlyCharges(BigDecimal yearlyCharges)
	{
		this.yearlyCharges = yearlyCharges;
	}

	public void setMonthlyCharges(BigDecimal monthlyCharges)
	{
		this.monthlyCharges = monthlyCharges;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setTransport(Object transport)
	{
		this.transport = transport;
	}

	/** The student's id (= getId; the result selection reads it under this name). */
	public long getStudentId()
	{
		// Calls getId rather than reading id, so a subclass that overrides getId changes this
		// result too.
		return getId();
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/** The student's person id is the admission record's id. */
	@Override
	public long getPersonId()
	{
		// Uses the same call as getStudentId, so the person id and student id always agree for one
		// record.
		return getId();
	}

	/** Lookups show the student by name. */
	@Override
	public String toString()
	{
		// A null name yields an empty string, not the text null, so a record without a name shows
		// as a blank entry.
		return name == null ? "" : name;
	}
}
