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
	private long status;
	private Vector documents;
	private Vector parentNames;
	private Address presentAddress;
	private Address permanentAddress;
	private boolean duplicateRequest;
	private Object birthDate;
	private long qualificationId;
	private String sex;
	private Object email;
	private Object visitorId;
	private String name;
	private long fatherOccupationId;
	private Object contactNo;
	private long occupationId;
	private int maritalStatus;
	private boolean male;
	private Object nationality;
	private Object mobile;
	private Date dateOfBirth;
	private Object phone;
	private Object remarks;
	private long spouseOccupationId;
	private Object pinNo;
	private Address address;
	private City city;
	private long serialNo;
	private Object fatherName;
	private long categoryId;
	private Object spouseName;
	private Object mobileNo;
	private Date anniversary;
	private long id;

	public String getImagePath()
	{
		return imagePath;
	}

	public Object getBirthDate()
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

	public Object getEmail()
	{
		return email;
	}

	public Object getVisitorId()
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

	public Object getMobile()
	{
		return mobile;
	}

	public Address getPermanentAddress()
	{
		return permanentAddress;
	}

	public Date getDateOfBirth()
	{
		return dateOfBirth;
	}

	public Object getPhone()
	{
		return phone;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public long getSpouseOccupationId()
	{
		return spouseOccupationId;
	}

	public Object getPinNo()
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

	public Object getFatherName()
	{
		return fatherName;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public Object getSpouseName()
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
}
