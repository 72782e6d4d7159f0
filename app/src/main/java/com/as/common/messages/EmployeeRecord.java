/*
 * Carries one person's personnel record between the forms and the server, mostly as plain fields
 * whose setters store the reference they are given. A few getters derive their value instead of
 * reading one field: getId and getEmployeeId fall back to personId when zero, getEmployeeNumber
 * falls back to the ledger id, and getGender falls back to the male flag. getCode and getRegNo
 * both give the admission number as a String, and getCorrespondenceAddress returns the present
 * address. getBirthDate and getDob read the same dob field, which is separate from dateOfBirth.
 * setAddress creates its Address on first use.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** EmployeeRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class EmployeeRecord extends Message
{
	/**
	 * Changing this value stops previously serialized records from deserializing.
	 */
	private static final long serialVersionUID = 1L;
	private java.util.Vector previousJobs;

	private boolean modifyRequest;
	private String imageName;
	private String parentImageName;
	private Object defaultAddress;
	private Vector relations;
	private Vector<AttributeEntry> attributes;
	private Vector dependents;
	private AddressRecord presentAddress;
	private AddressRecord permanentAddress;
	private long pinCode;
	private long cityId;
	private long stateId;
	private java.sql.Date joinDate;
	private long ledgerId;
	private Object identityMark;
	private long qualificationId;
	private Object notes;
	private Object bloodGroup;
	private long employeeId;
	private BigDecimal familyIncome;
	/**
	 * Holds other records of this same type, so serializing a record also writes each linked
	 * record it contains.
	 */
	private Vector<com.as.common.messages.EmployeeRecord> linkedRecords;
	private Object picture;
	private Object officeAddress;
	private Object email;
	private long taxId;
	private long motherOccupationId;
	private long quotaId;
	private Object homeTown;
	private int payrollId;
	private String name;
	private Object rollNo;
	private Object height;
	private int maritalStatusId;
	private Object fax2;
	private boolean permanentFlag;
	private Object phone2;
	private long fatherOccupationId;
	private Object contactNo;
	private String gender;
	private Object remark;
	private int personId;
	private Object note;
	private Object educationList;
	/**
	 * A separate field from dob; no setter in this class writes it, so setDob leaves
	 * getDateOfBirth unchanged.
	 */
	private java.util.Date dateOfBirth;
	/**
	 * Defaults to false, which makes getGender return "F" on a fresh record that has no gender
	 * set.
	 */
	private boolean male;
	private Object fax;
	private Object nationality;
	private Object nearRailway;
	private BigDecimal income;
	private Object phone;
	private Object motherName;
	private Object detailKey;
	private long spouseOccupationId;
	private Object admissionNo;
	private City city;
	private Address address;
	private Object pinNo;
	private Object fatherName;
	private long categoryId;
	private Object spouseName;
	private Object guardian;
	private Object mobileNo;
	private Object landmark;
	private BigDecimal otherIncome;
	private java.util.Date dob;
	private Object idValue;
	/**
	 * A value of 0 counts as unset in getId.
	 */
	private long id;
	private Object religion;
	/**
	 * A value of null counts as unset in getEmployeeNumber.
	 */
	private String employeeNumber;

	/**
	 * Also supplies getEmployeeNumber's fallback when employeeNumber is null.
	 */
	public long getLedgerId()
	{
		return ledgerId;
	}

	/** The date of birth the personnel form sets (setDob), as the lists and the age check read it. */
	public java.util.Date getBirthDate()
	{
		// Returns the same field as getDob, so both getters always agree.
		return dob;
	}

	public Object getIdentityMark()
	{
		return identityMark;
	}

	public long getQualificationId()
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

	/** The person's id as Personnel Info's Allocate Department loads the person (EmployeeMasterDialog.loadEmployee) where no other id was given. */
	public long getEmployeeId()
	{
		// Zero, the long default, counts as unset: with employeeId 0 and personId 42 this returns
		// 42, and with both at 0 it returns 0.
		return employeeId != 0 ? employeeId : personId;
	}

	public AddressRecord getPresentAddress()
	{
		return presentAddress;
	}

	public String getImageName()
	{
		return imageName;
	}

	public BigDecimal getFamilyIncome()
	{
		return familyIncome;
	}

	public Vector<com.as.common.messages.EmployeeRecord> getLinkedRecords()
	{
		return linkedRecords;
	}

	public Vector getDependents()
	{
		return dependents;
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

	public long getTaxId()
	{
		return taxId;
	}

	public long getMotherOccupationId()
	{
		return motherOccupationId;
	}

	public long getQuotaId()
	{
		return quotaId;
	}

	public Object getHomeTown()
	{
		return homeTown;
	}

	/** The correspondence address is the present address the personnel form sets. */
	public AddressRecord getCorrespondenceAddress()
	{
		// Returns the presentAddress object itself, so setPresentAddress changes this result and
		// getPresentAddress returns the identical object.
		return presentAddress;
	}

	public int getPayrollId()
	{
		return payrollId;
	}

	/**
	 * Gives exactly what getCode gives, including null when there is no admission number.
	 */
	public String getRegNo()
	{
		// the personnel list's "Adm. No." and Edit Details' key: the admission number (getCode)
		return getCode();
	}

	public String getName()
	{
		return name;
	}

	/** Shown and typed by its name in the employee lists (LookupField matches rows by their text). */
	public String toString()
	{
		// Never returns null: a null name gives "", while getName still returns null.
		return name == null ? "" : name;
	}

	public Object getRollNo()
	{
		return rollNo;
	}

	/**
	 * Null only when admissionNo is null; setAdmissionNo stores a String, so toString returns that
	 * text unchanged.
	 */
	public String getCode()
	{
		// the employee's code is its admission (registration) number, the one the personnel form sets
		return admissionNo == null ? null : admissionNo.toString();
	}

	public Vector getRelations()
	{
		return relations;
	}

	public Object getHeight()
	{
		return height;
	}

	public int getMaritalStatusId()
	{
		return maritalStatusId;
	}

	public Object getFax2()
	{
		return fax2;
	}

	public boolean isPermanentFlag()
	{
		return permanentFlag;
	}

	public Object getPhone2()
	{
		return phone2;
	}

	public long getFatherOccupationId()
	{
		return fatherOccupationId;
	}

	public java.sql.Date getJoinDate()
	{
		return joinDate;
	}

	public Object getContactNo()
	{
		return contactNo;
	}

	/** M or F: the sex the personnel form sets (setMale) where no gender was given. */
	public String getGender()
	{
		// A non-null gender wins, even an empty string; with gender null, male true gives "M" and
		// male false gives "F".
		return gender != null ? gender : (male ? "M" : "F");
	}

	public Object getRemark()
	{
		return remark;
	}

	/**
	 * The int is widened to long when getId and getEmployeeId use it as their fallback.
	 */
	public int getPersonId()
	{
		return personId;
	}

	public Object getNote()
	{
		return note;
	}

	public String getParentImageName()
	{
		return parentImageName;
	}

	public Object getEducationList()
	{
		return educationList;
	}

	public java.util.Date getDateOfBirth()
	{
		return dateOfBirth;
	}

	public boolean isMale()
	{
		return male;
	}

	public AddressRecord getPermanentAddress()
	{
		return permanentAddress;
	}

	public Object getFax()
	{
		return fax;
	}

	public Object getNationality()
	{
		return nationality;
	}

	public Object getNearRailway()
	{
		return nearRailway;
	}

	public BigDecimal getIncome()
	{
		return income;
	}

	public Object getPhone()
	{
		return phone;
	}

	public Object getMotherName()
	{
		return motherName;
	}

	public Object getDetailKey()
	{
		return detailKey;
	}

	public long getSpouseOccupationId()
	{
		return spouseOccupationId;
	}

	public Object getAdmissionNo()
	{
		return admissionNo;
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

	public long getCategoryId()
	{
		return categoryId;
	}

	public Object getSpouseName()
	{
		return spouseName;
	}

	public Object getGuardian()
	{
		return guardian;
	}

	public Object getMobileNo()
	{
		return mobileNo;
	}

	public Object getLandmark()
	{
		return landmark;
	}

	public BigDecimal getOtherIncome()
	{
		return otherIncome;
	}

	public java.util.Date getDob()
	{
		return dob;
	}

	public Object getIdValue()
	{
		return idValue;
	}

	/** The person's id (the person cache's key, EmployeeMasterDialog.onEmployeeSelected) where no other id was given. */
	public long getId()
	{
		// Falls back independently of getEmployeeId: with id 0 and personId 7 this returns 7, even
		// if employeeId is 5.
		return id != 0 ? id : personId;
	}

	public Object getReligion()
	{
		return religion;
	}

	/** The number of the person's employee ledger (PayrollUtils.getUnlinkedNames looks the employee up by it); the ledger id where none was given. */
	public String getEmployeeNumber()
	{
		// Never returns null: with no number and no ledger id set, the result is the string "0";
		// with ledger id 310 it is "310".
		return employeeNumber != null ? employeeNumber : String.valueOf(ledgerId);
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setImageName(String imageName)
	{
		this.imageName = imageName;
	}

	public void setParentImageName(String parentImageName)
	{
		this.parentImageName = parentImageName;
	}

	public void setDefaultAddress(Object defaultAddress)
	{
		this.defaultAddress = defaultAddress;
	}

	/**
	 * Keeps the caller's raw Vector, so later changes the caller makes to it show through, and no
	 * element type is checked.
	 */
	public void setRelations(Vector relations)
	{
		this.relations = relations;
	}

	public void setAttributes(Vector<AttributeEntry> attributes)
	{
		this.attributes = attributes;
	}

	public void setDependents(Vector dependents)
	{
		this.dependents = dependents;
	}

	public void setPresentAddress(AddressRecord presentAddress)
	{
		this.presentAddress = presentAddress;
	}

	public void setPermanentAddress(AddressRecord permanentAddress)
	{
		this.permanentAddress = permanentAddress;
	}

	public void setPinCode(long pinCode)
	{
		this.pinCode = pinCode;
	}

	public void setCityId(long cityId)
	{
		this.cityId = cityId;
	}

	public void setStateId(long stateId)
	{
		this.stateId = stateId;
	}

	public void setJoinDate(java.sql.Date joinDate)
	{
		this.joinDate = joinDate;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setTaxId(long taxId)
	{
		this.taxId = taxId;
	}

	public void setPreviousJobs(java.util.Vector previousJobs)
	{
		this.previousJobs = previousJobs;
	}

	/**
	 * These fields are declared after the methods; the flags default to false until their setHas
	 * setters are called.
	 */
	private BigDecimal annualIncome;
	private boolean attachmentFlag;
	private boolean notesFlag;
	private long selectedDistrictId;

	/** The address typed on the personnel form (its line of the person's address). */
	public void setAddress(String addressLine)
	{
		// The Address is created only on the first call; later calls reuse that object and pass it
		// only the new line.
		if (address == null)
		{
			address = new Address();
		}
		address.setAddress(addressLine);
	}

	/**
	 * The field is typed Object, so getAdmissionNo returns this String as Object; fax, phone, note
	 * and the other String setters work the same way.
	 */
	public void setAdmissionNo(String admissionNo)
	{
		this.admissionNo = admissionNo;
	}

	public void setAnnualIncome(BigDecimal annualIncome)
	{
		this.annualIncome = annualIncome;
	}

	public void setDob(java.util.Date dob)
	{
		this.dob = dob;
	}

	public void setFamilyIncome(BigDecimal familyIncome)
	{
		this.familyIncome = familyIncome;
	}

	public void setFatherName(String fatherName)
	{
		this.fatherName = fatherName;
	}

	public void setFatherOccupationId(long fatherOccupationId)
	{
		this.fatherOccupationId = fatherOccupationId;
	}

	public void setFax(String fax)
	{
		this.fax = fax;
	}

	public void setFax2(String fax2)
	{
		this.fax2 = fax2;
	}

	/**
	 * Read back through hasAttachment, and setHasNotes through hasNotes, rather than through
	 * is-getters.
	 */
	public void setHasAttachment(boolean attachmentFlag)
	{
		this.attachmentFlag = attachmentFlag;
	}

	public void setHasNotes(boolean notesFlag)
	{
		this.notesFlag = notesFlag;
	}

	public void setIdValue(String idValue)
	{
		this.idValue = idValue;
	}

	public void setLandmark(String landmark)
	{
		this.landmark = landmark;
	}

	public void setMale(boolean male)
	{
		this.male = male;
	}

	public void setMaritalStatusId(int maritalStatusId)
	{
		this.maritalStatusId = maritalStatusId;
	}

	public void setMotherName(String motherName)
	{
		this.motherName = motherName;
	}

	public void setMotherOccupationId(long motherOccupationId)
	{
		this.motherOccupationId = motherOccupationId;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public void setOtherIncome(BigDecimal otherIncome)
	{
		this.otherIncome = otherIncome;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public void setPhone2(String phone2)
	{
		this.phone2 = phone2;
	}

	public void setQuotaId(long quotaId)
	{
		this.quotaId = quotaId;
	}

	public void setReligion(String religion)
	{
		this.religion = religion;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public void setSelectedDistrictId(long selectedDistrictId)
	{
		this.selectedDistrictId = selectedDistrictId;
	}

	public void setSpouseName(String spouseName)
	{
		this.spouseName = spouseName;
	}

	/**
	 * Reports false until setHasNotes(true) is called.
	 */
	public boolean hasNotes()
	{
		return notesFlag;
	}

	public boolean hasAttachment()
	{
		return attachmentFlag;
	}
}
