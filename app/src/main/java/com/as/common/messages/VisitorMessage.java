/*
 * Extends PersonalInfo with the full personal record: names, contact, Timestamp dates, family
 * occupation ids, group and ledger group ids, image paths, notes, remarks, uid, active flag and
 * selected items. getPinCode is overridden to return pinNo, so code that reads the pin code
 * through PersonalInfo gets the value set by setPinNo. Most fields have both accessors; id and
 * groupId are only read, while extraDetails, attachment, anniversaryDate, modifyRequest,
 * selectedItems and typeId are only set.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * A visitor or personnel record. It is the society's person (PersonalInfo): the Personal Information
 * list shows its rows as PersonalInfo (PersonalInfoTableModel) and edits a row as the VisitorMessage of its UID
 * (PersonnelInfoForm:137).
 */
public class VisitorMessage extends PersonalInfo
{
	private static final long serialVersionUID = 1L;

	/**
	 * The address is a single String here, not an Address object as in Visitor.
	 */
	private String address;
	private String contactNo;
	/**
	 * Held as java.sql.Timestamp, so a plain java.util.Date must be converted before calling
	 * setDateOfBirth.
	 */
	private Timestamp dateOfBirth;
	/**
	 * Set by setAnniversaryDate; no getter in this class reads it back.
	 */
	private Timestamp anniversaryDate;
	private String extraDetails;
	private String fatherName;
	private long fatherOccupationId;
	/**
	 * groupId and ledgerGroupId are separate longs; only the ledger group id has a setter here.
	 */
	private long groupId;
	/**
	 * A numeric id with no setter here, 0 after plain construction, kept apart from the String uid
	 * that setUid fills.
	 */
	private long id;
	private String imagePath;
	private int maritalStatus;
	private String name;
	private String notes;
	private long occupationId;
	private String parentImagePath;
	private String pinNo;
	private long qualificationId;
	private String remarks;
	private String spouseName;
	private long spouseOccupationId;
	/**
	 * The String identifier set by setUid and read by getUid.
	 */
	private String uid;
	/**
	 * A boolean, so a new message reads as inactive until setActive(true) is called.
	 */
	private boolean active;
	private String attachment;
	private boolean modifyRequest;
	/**
	 * A raw Vector kept by reference; later changes to the caller's vector are carried with it.
	 */
	private Vector selectedItems;
	private int typeId;
	private long ledgerGroupId;

	public String getAddress()
	{
		return address;
	}

	public String getContactNo()
	{
		return contactNo;
	}

	public Timestamp getDateOfBirth()
	{
		return dateOfBirth;
	}

	public String getFatherName()
	{
		return fatherName;
	}

	public long getFatherOccupationId()
	{
		return fatherOccupationId;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public long getId()
	{
		return id;
	}

	public String getImagePath()
	{
		return imagePath;
	}

	public void setImagePath(String imagePath)
	{
		this.imagePath = imagePath;
	}

	public int getMaritalStatus()
	{
		return maritalStatus;
	}

	public String getName()
	{
		return name;
	}

	public String getNotes()
	{
		return notes;
	}

	public long getOccupationId()
	{
		return occupationId;
	}

	public String getParentImagePath()
	{
		return parentImagePath;
	}

	public void setParentImagePath(String parentImagePath)
	{
		this.parentImagePath = parentImagePath;
	}

	/** = getPinNo (the list's Pin code, PersonalInfoTableModel). */
	@Override
	public String getPinCode()
	{
		// Example: after setPinNo("560001"), getPinCode and getPinNo both return "560001"; a null
		// pin gives null from both.
		return pinNo;
	}

	public String getPinNo()
	{
		return pinNo;
	}

	public long getQualificationId()
	{
		return qualificationId;
	}

	public void setQualificationId(long qualificationId)
	{
		this.qualificationId = qualificationId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public String getSpouseName()
	{
		return spouseName;
	}

	public long getSpouseOccupationId()
	{
		return spouseOccupationId;
	}

	public String getUid()
	{
		return uid;
	}

	public long getLedgerGroupId()
	{
		return ledgerGroupId;
	}

	public void setLedgerGroupId(long ledgerGroupId)
	{
		this.ledgerGroupId = ledgerGroupId;
	}

	public boolean isActive()
	{
		return active;
	}

	public void setAttachment(String attachment)
	{
		this.attachment = attachment;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setSelectedItems(Vector selectedItems)
	{
		this.selectedItems = selectedItems;
	}

	public void setTypeId(int typeId)
	{
		this.typeId = typeId;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setFatherName(String fatherName)
	{
		this.fatherName = fatherName;
	}

	public void setSpouseName(String spouseName)
	{
		this.spouseName = spouseName;
	}

	public void setContactNo(String contactNo)
	{
		this.contactNo = contactNo;
	}

	public void setDateOfBirth(Timestamp dateOfBirth)
	{
		this.dateOfBirth = dateOfBirth;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public void setPinNo(String pinNo)
	{
		this.pinNo = pinNo;
	}

	public void setAnniversaryDate(Timestamp anniversaryDate)
	{
		this.anniversaryDate = anniversaryDate;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setExtraDetails(String extraDetails)
	{
		this.extraDetails = extraDetails;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public void setMaritalStatus(int maritalStatus)
	{
		this.maritalStatus = maritalStatus;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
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
