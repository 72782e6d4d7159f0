/*
 * Carries a person's record as a message: name and ids, contact numbers, sex, marital status,
 * family names and occupation ids, three addresses, city, birth, anniversary and joining dates,
 * image paths and vectors of documents and parent names. Several values come in pairs held in
 * separate fields, such as mobile and mobileNo, phone and contactNo, sex and male, id and
 * visitorId, and no accessor copies one into the other. Some fields have only a setter here
 * (status, documents, parentNames and the modify and duplicate flags) and some only a getter.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;
import java.util.Vector;

/** Visitor: plain data carried to and from the server, with the fields its callers set and read. */
public class Visitor extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean modifyRequest;
	private String imagePath;
	private String parentImagePath;
	/**
	 * A long status set by setStatus; this class gives no getter for it.
	 */
	private long status;
	/**
	 * A raw Vector: the code fixes no element type, so readers must cast each element.
	 */
	private Vector documents;
	private Vector parentNames;
	/**
	 * presentAddress, permanentAddress and address are three separate Address objects; setting one
	 * leaves the others as they were.
	 */
	private Address presentAddress;
	private Address permanentAddress;
	private boolean duplicateRequest;
	private java.util.Date birthDate;
	private long qualificationId;
	/**
	 * A String kept apart from the boolean male; setMale does not change it and there is no setSex
	 * in this class.
	 */
	private String sex;
	private String email;
	private String visitorId;
	private String name;
	private long fatherOccupationId;
	private Object contactNo;
	private long occupationId;
	private int maritalStatus;
	private boolean male;
	private Object nationality;
	/**
	 * mobile is a String with setMobile, while mobileNo below is an Object with only a getter.
	 */
	private String mobile;
	private String phone;
	private String remarks;
	private long spouseOccupationId;
	private String pinNo;
	private Address address;
	private City city;
	private long serialNo;
	private long ledgerGroupId;
	private String fatherName;
	private long categoryId;
	private String spouseName;
	private Object mobileNo;
	private Date anniversary;
	/**
	 * A numeric id, 0 until filled, separate from the String visitorId.
	 */
	private long id;

	public String getImagePath()
	{
		return imagePath;
	}

	public java.util.Date getBirthDate()
	{
		return birthDate;
	}

	public long getQualificationId()
	{
		return qualificationId;
	}

	public Address getPresentAddress()
	{
		return presentAddress;
	}

	public String getSex()
	{
		return sex;
	}

	public String getEmail()
	{
		return email;
	}

	public String getVisitorId()
	{
		return visitorId;
	}

	public String getName()
	{
		return name;
	}

	public long getFatherOccupationId()
	{
		return fatherOccupationId;
	}

	public Object getContactNo()
	{
		return contactNo;
	}

	public long getOccupationId()
	{
		return occupationId;
	}

	public int getMaritalStatus()
	{
		return maritalStatus;
	}

	public boolean isMale()
	{
		return male;
	}

	public Object getNationality()
	{
		return nationality;
	}

	public String getMobile()
	{
		return mobile;
	}

	public Address getPermanentAddress()
	{
		return permanentAddress;
	}

	/** The date of birth, as the personal info form sets it (setBirthDate). */
	public Date getDateOfBirth()
	{
		// Returns the same field as getBirthDate, so after setBirthDate(d) both return d.
		return birthDate;
	}

	public String getPhone()
	{
		return phone;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public long getSpouseOccupationId()
	{
		return spouseOccupationId;
	}

	public String getPinNo()
	{
		return pinNo;
	}

	public Address getAddress()
	{
		return address;
	}

	public City getCity()
	{
		return city;
	}

	public long getSerialNo()
	{
		return serialNo;
	}

	public long getLedgerGroupId()
	{
		return ledgerGroupId;
	}

	public void setLedgerGroupId(long ledgerGroupId)
	{
		this.ledgerGroupId = ledgerGroupId;
	}

	public String getFatherName()
	{
		return fatherName;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public String getSpouseName()
	{
		return spouseName;
	}

	public String getParentImagePath()
	{
		return parentImagePath;
	}

	public Object getMobileNo()
	{
		return mobileNo;
	}

	public Date getAnniversary()
	{
		return anniversary;
	}

	public long getId()
	{
		return id;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setImagePath(String imagePath)
	{
		this.imagePath = imagePath;
	}

	public void setParentImagePath(String parentImagePath)
	{
		this.parentImagePath = parentImagePath;
	}

	public void setStatus(long status)
	{
		this.status = status;
	}

	public void setDocuments(Vector documents)
	{
		// Keeps the caller's Vector itself, not a copy, so items added to it later are carried
		// too.
		this.documents = documents;
	}

	public void setParentNames(Vector parentNames)
	{
		this.parentNames = parentNames;
	}

	public void setPresentAddress(Address presentAddress)
	{
		this.presentAddress = presentAddress;
	}

	public void setPermanentAddress(Address permanentAddress)
	{
		this.permanentAddress = permanentAddress;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setQualificationId(long qualificationId)
	{
		this.qualificationId = qualificationId;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setVisitorId(String visitorId)
	{
		this.visitorId = visitorId;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setPinNo(String pinNo)
	{
		this.pinNo = pinNo;
	}

	public void setFatherName(String fatherName)
	{
		this.fatherName = fatherName;
	}

	public void setSpouseName(String spouseName)
	{
		this.spouseName = spouseName;
	}

	public void setBirthDate(java.util.Date birthDate)
	{
		this.birthDate = birthDate;
	}

	/** The anniversary (getAnniversary) as the personal info form sets it. */
	public void setAnniversaryDate(java.util.Date anniversaryDate)
	{
		// Stores into the anniversary field; there is no setAnniversary, so this is the only
		// setter for what getAnniversary returns.
		this.anniversary = anniversaryDate;
	}

	/**
	 * A field like those declared above despite its place among the accessors; it is null until
	 * setJoiningDate is called.
	 */
	private java.util.Date joiningDate;

	public java.util.Date getJoiningDate()
	{
		return joiningDate;
	}

	public void setJoiningDate(java.util.Date joiningDate)
	{
		this.joiningDate = joiningDate;
	}

	public void setMale(boolean male)
	{
		// Sets only the boolean; sex stays as it was.
		this.male = male;
	}

	public void setMaritalStatus(int maritalStatus)
	{
		this.maritalStatus = maritalStatus;
	}

	public void setSpouseOccupationId(long spouseOccupationId)
	{
		this.spouseOccupationId = spouseOccupationId;
	}

	public void setOccupationId(long occupationId)
	{
		this.occupationId = occupationId;
	}

	public void setFatherOccupationId(long fatherOccupationId)
	{
		this.fatherOccupationId = fatherOccupationId;
	}
}
