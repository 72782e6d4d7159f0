/*
 * Holds one contact's profile as serializable data: identity and codes, several phone and address
 * forms, personal and family details, GST and tax data, and SMS and email flags. Most fields have
 * only a getter, and setters exist for a smaller set. Similar data sits in separate fields, so
 * setting one form never updates another. toString gives the name for display.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/** ContactPerson: plain data carried to and from the server, with the fields its callers set and read. */
public class ContactPerson implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The state and country ids default to 0 when never filled, so callers formatting a state or
	 * country then get 0.
	 */
	private long stateId;
	private long countryId;

	private long quota;
	private String ledgerId;
	private Object details;
	/**
	 * pincode (a String) and pinCode (an Object, below) are separate fields with separate getters,
	 * so a value in one is not visible through the other.
	 */
	private String pincode;
	private Object joiningDate;
	/**
	 * birthDate and dateOfBirth are two separate Date fields, and dobUnknown is a third,
	 * independent flag; nothing here keeps them consistent.
	 */
	private java.util.Date birthDate;
	private Object idNo;
	private int qualificationId;
	private Object notes;
	private Object sex;
	private int idTypeId;
	private Object altPhone;
	private Object title;
	/**
	 * setAddress(Address) writes addressDetails, while setAddress(String) writes the String field
	 * address; the two never mirror each other.
	 */
	private Address addressDetails;
	private String email;
	private Object district;
	/**
	 * The phone forms are kept apart: mobileNumbers, contactNo, mobile, mobileNo, phone and
	 * altPhone each have their own getter. Of these, only mobile and phone have setters here.
	 */
	private String mobileNumbers;
	private Object typeCode;
	private Object state;
	private long stateCode;
	private String name;
	private Object aadharNo;
	private Object rollNo;
	private Object country;
	private String code;
	private Object address2;
	private Address contactDetails;
	/**
	 * fields is a raw Vector, so its element type is not checked here and readers cast each
	 * element.
	 */
	private Vector fields;
	private boolean dobUnknown;
	private Object guardianName;
	private Object address1;
	private String contactNo;
	/**
	 * gender (a String) and sex (an Object) are separate fields.
	 */
	private String gender;
	private boolean emailEnabled;
	private int maritalStatus;
	private Object photoFile;
	private Object persRegnNo;
	private Object gstNo;
	private Date dateOfBirth;
	private String mobile;
	private Object stateName;
	private int contactType;
	/**
	 * amount is a long, so it holds whole numbers only and defaults to 0.
	 */
	private long amount;
	private com.as.common.GstrEntry gstDetails;
	private Object phone;
	private long partyId;
	private String motherName;
	private Vector taxIds;
	private Object pinCode;
	private Object number;
	/**
	 * admissionNo (an Object) and admissionNumber (a String, below) are separate fields, and
	 * setAdmissionNumber changes only the latter.
	 */
	private Object admissionNo;
	private String city;
	private String address;
	private String fatherName;
	private Object placeOfSupply;
	private boolean smsEnabled;
	private Object categoryId;
	private String mobileNo;
	private String uid;
	/**
	 * id is a long primitive, so an unset contact reports 0 rather than null.
	 */
	private long id;

	public String getLedgerId()
	{
		return ledgerId;
	}

	public Object getDetails()
	{
		return details;
	}

	public String getPincode()
	{
		return pincode;
	}

	public Object getJoiningDate()
	{
		return joiningDate;
	}

	public java.util.Date getBirthDate()
	{
		return birthDate;
	}

	public Object getIdNo()
	{
		return idNo;
	}

	public int getQualificationId()
	{
		return qualificationId;
	}

	public Object getNotes()
	{
		return notes;
	}

	public Object getSex()
	{
		return sex;
	}

	public int getIdTypeId()
	{
		return idTypeId;
	}

	public Object getAltPhone()
	{
		return altPhone;
	}

	public Object getTitle()
	{
		return title;
	}

	public Address getAddressDetails()
	{
		return addressDetails;
	}

	public String getEmail()
	{
		return email;
	}

	public Object getDistrict()
	{
		return district;
	}

	public String getMobileNumbers()
	{
		return mobileNumbers;
	}

	public Object getTypeCode()
	{
		return typeCode;
	}

	public Object getState()
	{
		return state;
	}

	public String getName()
	{
		return name;
	}

	public Object getAadharNo()
	{
		return aadharNo;
	}

	public Object getRollNo()
	{
		return rollNo;
	}

	public Object getCountry()
	{
		return country;
	}

	public String getCode()
	{
		return code;
	}

	public Object getAddress2()
	{
		return address2;
	}

	public Address getContactDetails()
	{
		return contactDetails;
	}

	public Vector getFields()
	{
		return fields;
	}

	public boolean isDobUnknown()
	{
		return dobUnknown;
	}

	public Object getGuardianName()
	{
		return guardianName;
	}

	public Object getAddress1()
	{
		return address1;
	}

	public String getContactNo()
	{
		return contactNo;
	}

	public String getGender()
	{
		return gender;
	}

	public boolean isEmailEnabled()
	{
		return emailEnabled;
	}

	public int getMaritalStatus()
	{
		return maritalStatus;
	}

	public Object getPhotoFile()
	{
		return photoFile;
	}

	public Object getPersRegnNo()
	{
		return persRegnNo;
	}

	public Object getGstNo()
	{
		return gstNo;
	}

	public Date getDateOfBirth()
	{
		return dateOfBirth;
	}

	public String getMobile()
	{
		return mobile;
	}

	public Object getStateName()
	{
		return stateName;
	}

	public int getContactType()
	{
		return contactType;
	}

	public long getAmount()
	{
		return amount;
	}

	public com.as.common.GstrEntry getGstDetails()
	{
		return gstDetails;
	}

	public Object getPhone()
	{
		return phone;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public String getMotherName()
	{
		return motherName;
	}

	public Vector getTaxIds()
	{
		return taxIds;
	}

	public Object getPinCode()
	{
		return pinCode;
	}

	public Object getNumber()
	{
		return number;
	}

	public Object getAdmissionNo()
	{
		return admissionNo;
	}

	public String getCity()
	{
		return city;
	}

	public String getAddress()
	{
		return address;
	}

	public long getQuota()
	{
		return quota;
	}

	public String getFatherName()
	{
		return fatherName;
	}

	public Object getPlaceOfSupply()
	{
		return placeOfSupply;
	}

	public boolean isSmsEnabled()
	{
		return smsEnabled;
	}

	public Object getCategoryId()
	{
		return categoryId;
	}

	public String getMobileNo()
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

	public void setQuota(long quota)
	{
		this.quota = quota;
	}

	public void setIdTypeId(int idTypeId)
	{
		this.idTypeId = idTypeId;
	}

	/**
	 * Stores the given Address reference in contactDetails, replacing any earlier one;
	 * addressDetails is untouched.
	 */
	public void setContactDetails(Address contactDetails)
	{
		this.contactDetails = contactDetails;
	}

	public void setCode(String code)
	{
		this.code = code;
	}
	private String admissionNumber;
	private String key;

	public String getAdmissionNumber()
	{
		return admissionNumber;
	}

	public void setAdmissionNumber(String admissionNumber)
	{
		this.admissionNumber = admissionNumber;
	}

	public String getKey()
	{
		return key;
	}

	/** The city code of the contact's address (a ledger's contact). */
	private Object cityCode;

	public Object getCityCode()
	{
		return cityCode;
	}

	public void setCityCode(Object cityCode)
	{
		this.cityCode = cityCode;
	}

	public void setPhone(Object phone)
	{
		this.phone = phone;
	}

	/**
	 * This is overloaded with setAddress(Address). A call with a bare null literal matches both
	 * and does not compile, so callers must cast null to String or to Address to pick the field.
	 */
	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setCategoryId(Object categoryId)
	{
		this.categoryId = categoryId;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	/** GST state code of the contact's state (compared with the company's state code). */
	public long getStateCode()
	{
		return stateCode;
	}

	/** The id of the contact's state (AddressFormatter.formatState). */
	public long getStateId()
	{
		return stateId;
	}

	/** The id of the contact's country (AddressFormatter.formatCountry). */
	public long getCountryId()
	{
		return countryId;
	}

	/**
	 * Sets only stateCode; state, stateName and stateId keep their values.
	 */
	public void setStateCode(long stateCode)
	{
		this.stateCode = stateCode;
	}

	/** The contact's address as the ledger holds it (= its address details; 004 GroupBalanceReport copies a ledger's address). */
	public void setAddress(Address address)
	{
		this.addressDetails = address;
	}


    public void setEmail(String a0) {
        this.email = a0;
    }

	public void setCity(String city)
	{
		this.city = city;
	}

	/** The contact's name: what a ledger's Contact cell (the group-wise clearing statement) shows. */
	@Override
	public String toString()
	{
		// A null name yields an empty string, so toString never returns null; any other name is
		// returned unchanged.
		return name == null ? "" : name;
	}
}
