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
	private Object disability;
	private Object attachment;
	private Vector documents;
	private Object birthDate;
	private int qualificationId;
	private Object notes;
	private Object bloodGroup;
	private int workingFlag;
	private Object picture;
	private Object officeAddress;
	private Object email;
	private long motherOccupationId;
	private int quotaId;
	private Object name;
	private Object rollNo;
	private Object registrationNo;
	private int groupId;
	private Qualification qualification;
	private long fatherOccupationId;
	private Object joinDate;
	private Object contactNo;
	private Object gender;
	private long occupationId;
	private int maritalStatus;
	private boolean male;
	private Object nationality;
	private Object relativeName;
	private BigDecimal allowance;
	private BigDecimal income;
	private Object phone;
	private Object remarks;
	private Object motherName;
	private long spouseOccupationId;
	private BigDecimal salary;
	private City city;
	private Address address;
	private Object pinNo;
	private Object fatherName;
	private Object guardian;
	private Object mobileNo;
	private String uid;
	private Object id;
	private Object religion;

	public String getImagePath()
	{
		return imagePath;
	}

	public Object getBirthDate()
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

	public Object getBloodGroup()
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

	public Object getEmail()
	{
		return email;
	}

	public long getMotherOccupationId()
	{
		return motherOccupationId;
	}

	public int getQuotaId()
	{
		return quotaId;
	}

	public Object getName()
	{
		return name;
	}

	public Object getRollNo()
	{
		return rollNo;
	}

	public Object getRegistrationNo()
	{
		return registrationNo;
	}

	public int getGroupId()
	{
		return groupId;
	}

	public Qualification getQualification()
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

	public Object getGender()
	{
		return gender;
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

	public Object getRelativeName()
	{
		return relativeName;
	}

	public BigDecimal getAllowance()
	{
		return allowance;
	}

	public BigDecimal getIncome()
	{
		return income;
	}

	public Object getPhone()
	{
		return phone;
	}

	public Object getRemarks()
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

	public Address getAddress()
	{
		return address;
	}

	public Object getPinNo()
	{
		return pinNo;
	}

	public Object getFatherName()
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

	public Object getId()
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
}
