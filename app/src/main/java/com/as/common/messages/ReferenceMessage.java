/*
 * Carries one personnel record between client and server as a Message: identity, family, contact,
 * education, pay and image fields. Most accessors store and return a field unchanged. The
 * exceptions derive values: getGender falls back on the male flag, getIncome reads annualIncome,
 * and getInfoId, getInfoName and getInfoKey hand out id, uid and registrationNo as store keys. In
 * addition, setJoiningDate writes joinDate, and toString gives the name or an empty string.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** ReferenceMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ReferenceMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean modifyRequest;
	private String imagePath;
	private String parentImagePath;
	/**
	 * Typed Object like several other fields (notes, picture, rollNo, nationality, religion); the
	 * class neither checks nor converts what is stored.
	 */
	private Object disability;
	private Object attachment;
	private Vector documents;
	private java.sql.Date birthDate;
	/**
	 * An int, unlike the long ids around it; 0 when unset.
	 */
	private int qualificationId;
	private Object notes;
	private String bloodGroup;
	private int workingFlag;
	private Object picture;
	private Object officeAddress;
	private String email;
	private long motherOccupationId;
	private long quotaId;
	private String name;
	private Object rollNo;
	/**
	 * Source of getInfoKey, which returns null while this is null.
	 */
	private String registrationNo;
	private int groupId;
	private String qualification;
	private long fatherOccupationId;
	/**
	 * Typed Object although setJoiningDate only stores a java.sql.Date, so readers of getJoinDate
	 * must cast.
	 */
	private Object joinDate;
	private Object contactNo;
	/**
	 * This class has no setter for gender; while it is null, getGender derives the letter from
	 * male.
	 */
	private String gender;
	private long occupationId;
	private int maritalStatus;
	/**
	 * Defaults to false, so a record whose sex was never set reports gender "F".
	 */
	private boolean male;
	private Object nationality;
	private String relativeName;
	/**
	 * BigDecimal and null until set, as with salary and annualIncome; no zero default is supplied.
	 */
	private BigDecimal allowance;
	private String phone;
	private String remarks;
	private Object motherName;
	private long spouseOccupationId;
	private BigDecimal salary;
	private City city;
	private String address;
	private Object pinNo;
	private String fatherName;
	private Object guardian;
	private Object mobileNo;
	private String uid;
	/**
	 * Primitive, so an unset id is 0.
	 */
	private long id;
	private Object religion;

	public String getImagePath()
	{
		return imagePath;
	}

	public java.sql.Date getBirthDate()
	{
		return birthDate;
	}

	public int getQualificationId()
	{
		return qualificationId;
	}

	public Object getNotes()
	{
		return notes;
	}

	public String getBloodGroup()
	{
		return bloodGroup;
	}

	public int getWorkingFlag()
	{
		return workingFlag;
	}

	public Object getPicture()
	{
		return picture;
	}

	public Object getOfficeAddress()
	{
		return officeAddress;
	}

	public String getEmail()
	{
		return email;
	}

	public long getMotherOccupationId()
	{
		return motherOccupationId;
	}

	public long getQuotaId()
	{
		return quotaId;
	}

	public String getName()
	{
		return name;
	}

	public Object getRollNo()
	{
		return rollNo;
	}

	public String getRegistrationNo()
	{
		return registrationNo;
	}

	public int getGroupId()
	{
		return groupId;
	}

	public String getQualification()
	{
		return qualification;
	}

	public long getFatherOccupationId()
	{
		return fatherOccupationId;
	}

	public Object getJoinDate()
	{
		return joinDate;
	}

	public Object getContactNo()
	{
		return contactNo;
	}

	/**
	 * An explicit gender wins; otherwise male picks the letter: gender null and male true gives
	 * "M", gender null and male false gives "F", and gender "X" gives "X" whatever male holds.
	 */
	public String getGender()
	{
		// the personnel form sets the sex as male (setMale), its report reads it as gender "M"
		return gender != null ? gender : (male ? "M" : "F");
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

	public String getRelativeName()
	{
		return relativeName;
	}

	public BigDecimal getAllowance()
	{
		return allowance;
	}

	/** The annual income the personnel form sets (PersonalInfoFundDialog.save); the Personal Report's Income reads it here. */
	public BigDecimal getIncome()
	{
		// Same value as getAnnualIncome: both read annualIncome, declared further down, and
		// setAnnualIncome is its only writer.
		return annualIncome;
	}

	public String getPhone()
	{
		return phone;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public Object getMotherName()
	{
		return motherName;
	}

	public long getSpouseOccupationId()
	{
		return spouseOccupationId;
	}

	public BigDecimal getSalary()
	{
		return salary;
	}

	public City getCity()
	{
		return city;
	}

	public String getAddress()
	{
		return address;
	}

	public Object getPinNo()
	{
		return pinNo;
	}

	public String getFatherName()
	{
		return fatherName;
	}

	public String getParentImagePath()
	{
		return parentImagePath;
	}

	public Object getGuardian()
	{
		return guardian;
	}

	public Object getMobileNo()
	{
		return mobileNo;
	}

	public String getUid()
	{
		return uid;
	}

	public long getId()
	{
		return id;
	}

	public Object getReligion()
	{
		return religion;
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

	public void setDisability(Object disability)
	{
		this.disability = disability;
	}

	public void setAttachment(Object attachment)
	{
		this.attachment = attachment;
	}

	public void setDocuments(Vector documents)
	{
		this.documents = documents;
	}

	public void setSpouseOccupationId(long spouseOccupationId)
	{
		this.spouseOccupationId = spouseOccupationId;
	}

	/** The record's id as the personnel store keys it. */
	public Long getInfoId()
	{
		// Long.valueOf boxes the primitive, so this key is never null; an id of 0 yields 0L.
		return Long.valueOf(id);
	}

	/** The record's UID, the second key of the personnel store. */
	public String getInfoName()
	{
		// Returns uid unchanged, or null when it is unset.
		return uid;
	}

	/** The registration number, the key of the personal info map. */
	public String getInfoKey()
	{
		// The null check keeps toString from throwing; for a String, toString returns the same
		// object, so this equals registrationNo.
		return registrationNo == null ? null : registrationNo.toString();
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public void setFatherName(String fatherName)
	{
		this.fatherName = fatherName;
	}
	public void setRelativeName(String relativeName)
	{
		this.relativeName = relativeName;
	}
	public void setAddress(String address)
	{
		this.address = address;
	}
	public void setBloodGroup(String bloodGroup)
	{
		this.bloodGroup = bloodGroup;
	}
	public void setPhone(String phone)
	{
		this.phone = phone;
	}
	public void setRegistrationNo(String registrationNo)
	{
		this.registrationNo = registrationNo;
	}
	public void setEmail(String email)
	{
		this.email = email;
	}
	public void setQualification(String qualification)
	{
		this.qualification = qualification;
	}
	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}
	public void setSalary(java.math.BigDecimal salary)
	{
		this.salary = salary;
	}
	public void setAllowance(java.math.BigDecimal allowance)
	{
		this.allowance = allowance;
	}
	public void setBirthDate(java.sql.Date birthDate)
	{
		this.birthDate = birthDate;
	}
	public void setMale(boolean male)
	{
		this.male = male;
	}
	public void setMaritalStatus(int maritalStatus)
	{
		this.maritalStatus = maritalStatus;
	}
	public void setFatherOccupationId(long fatherOccupationId)
	{
		this.fatherOccupationId = fatherOccupationId;
	}
	public void setMotherOccupationId(long motherOccupationId)
	{
		this.motherOccupationId = motherOccupationId;
	}
	public void setQuotaId(long quotaId)
	{
		this.quotaId = quotaId;
	}
	/** The form's further details text (fund personnel). */
	private String extraDetails;
	public String getExtraDetails()
	{
		return extraDetails;
	}
	public void setExtraDetails(String extraDetails)
	{
		this.extraDetails = extraDetails;
	}
	/**
	 * Shared by getIncome and getAnnualIncome; null until setAnnualIncome is called.
	 */
	private BigDecimal annualIncome;
	public BigDecimal getAnnualIncome()
	{
		return annualIncome;
	}
	public void setAnnualIncome(BigDecimal annualIncome)
	{
		this.annualIncome = annualIncome;
	}
	/** The joining date entered on the personnel form (= joinDate). */
	public void setJoiningDate(java.sql.Date joiningDate)
	{
		// Writes the same field that getJoinDate returns, so a date set here reads back as an
		// Object holding that java.sql.Date.
		this.joinDate = joiningDate;
	}

	/** The name, as a lookup lists the record (011 scheme budget's Authority: PersonnelTableModel rows, found by name). */
	@Override
	public String toString()
	{
		// Gives an empty string rather than null, so a null name shows as an empty entry;
		// otherwise the name exactly as stored.
		return name == null ? "" : name;
	}
}
