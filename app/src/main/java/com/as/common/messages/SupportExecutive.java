/*
 * Carries a support executive's or person's record between client and server: name, identity
 * document, contacts, area and country, classification ids, notification flags, documents, picture
 * and a list of extra addresses. Most fields are plain setters and getters. The address list is
 * the exception: it is created on first read, and both addAddress and updateAddress reach it only
 * through that getter, so they never meet a null list. updateAddress replaces the entry whose
 * AddressDetail id matches and appends the address when none matches.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** SupportExecutive: plain data carried to and from the server, with the fields its callers set and read. */
public class SupportExecutive extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String comment;
	private String idNumber;
	private long idTypeId;
	private String entryMode;
	private int sourceType;
	private String stateName;
	private String areaName;
	/**
	 * taxIds is a raw Vector, so the compiler does not check what it holds.
	 */
	private Vector taxIds;
	private long designationId;
	private String mobileKey;
	private long categoryId;
	private long levelId;
	private long statusId;
	private long parentId;
	/**
	 * These flags are primitive booleans and read false when unset.
	 */
	private boolean primary;
	private long groupId;
	private long ledgerId;
	private String recordFlag;
	private boolean modifyRequest;
	private boolean deletionRequest;
	private boolean sms;
	private boolean mail;
	/**
	 * Unlike the address list, the documents Vector is never created here, so getDocuments returns
	 * null until setDocuments is called.
	 */
	private Vector<PersonalDocument> documents;
	private String pincode;
	private Address addressDetails;
	private String email;
	/**
	 * code is typed Object, unlike the String fields around it, so a reader must cast it or
	 * convert it.
	 */
	private Object code;
	private String contactNo;
	private String mobile;
	private String address;
	private String countryName;
	/**
	 * This id is a String, while the other ids here are longs; personId is a separate long field.
	 */
	private String id;

	public String getPincode()
	{
		return pincode;
	}

	public long getIdTypeId()
	{
		return idTypeId;
	}

	public Vector<PersonalDocument> getDocuments()
	{
		return documents;
	}

	public boolean isSms()
	{
		return sms;
	}

	public boolean isPrimary()
	{
		return primary;
	}

	public Address getAddressDetails()
	{
		return addressDetails;
	}

	public String getEmail()
	{
		return email;
	}

	public boolean isMail()
	{
		return mail;
	}

	public long getLevelId()
	{
		return levelId;
	}

	public String getName()
	{
		return name;
	}

	public Object getCode()
	{
		return code;
	}

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public String getContactNo()
	{
		return contactNo;
	}

	public String getAreaName()
	{
		return areaName;
	}

	public String getIdNumber()
	{
		return idNumber;
	}

	public String getMobile()
	{
		return mobile;
	}

	public String getStateName()
	{
		return stateName;
	}

	public long getDesignationId()
	{
		return designationId;
	}

	public Vector getTaxIds()
	{
		return taxIds;
	}

	public String getAddress()
	{
		return address;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public String getCountryName()
	{
		return countryName;
	}

	public String getMobileKey()
	{
		return mobileKey;
	}

	public String getId()
	{
		return id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public String getComment()
	{
		return comment;
	}

	public void setIdNumber(String idNumber)
	{
		this.idNumber = idNumber;
	}

	public void setIdTypeId(long idTypeId)
	{
		this.idTypeId = idTypeId;
	}

	public void setEntryMode(String entryMode)
	{
		this.entryMode = entryMode;
	}

	public void setSourceType(int sourceType)
	{
		this.sourceType = sourceType;
	}

	public void setStateName(String stateName)
	{
		this.stateName = stateName;
	}

	public void setAreaName(String areaName)
	{
		this.areaName = areaName;
	}

	public void setTaxIds(Vector taxIds)
	{
		this.taxIds = taxIds;
	}

	public void setDesignationId(long designationId)
	{
		this.designationId = designationId;
	}

	public void setMobileKey(String mobileKey)
	{
		this.mobileKey = mobileKey;
	}

	public void setCategoryId(long categoryId)
	{
		this.categoryId = categoryId;
	}

	public void setLevelId(long levelId)
	{
		this.levelId = levelId;
	}

	public void setStatusId(long statusId)
	{
		this.statusId = statusId;
	}

	public void setParentId(long parentId)
	{
		this.parentId = parentId;
	}

	public void setPrimary(boolean primary)
	{
		this.primary = primary;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setRecordFlag(String recordFlag)
	{
		this.recordFlag = recordFlag;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setSms(boolean sms)
	{
		this.sms = sms;
	}

	public void setMail(boolean mail)
	{
		this.mail = mail;
	}

	public void setDocuments(Vector<PersonalDocument> documents)
	{
		this.documents = documents;
	}

	public void setCountryName(String countryName)
	{
		this.countryName = countryName;
	}
	/**
	 * personId has a getter but no setter, so it reads 0 unless the object arrived with it filled.
	 */
	private long personId;

	public long getPersonId()
	{
		return personId;
	}

	private String picture;

	/** The person's picture file name (UPDATE_PERSON_IMG: the image file the client uploaded). */
	public String getPicture()
	{
		return picture;
	}

	public void setPicture(String picture)
	{
		this.picture = picture;
	}

	/** The further addresses kept for this executive (ADDRESS_DETAILS replies). */
	private Vector<AddressDetail> addressDetailList;

	public Vector<AddressDetail> getAddressDetailList()
	{
		// Creates an empty list on first use, so callers never get null; an object received
		// without a list gains an empty one the first time it is read.
		if (addressDetailList == null) {
			addressDetailList = new Vector<AddressDetail>();
		}
		return addressDetailList;
	}

	/** Adds a new address of this executive. */
	public void addAddress(AddressDetail address)
	{
		// Appends without checking ids, so adding the same address twice leaves two entries;
		// updateAddress avoids that.
		getAddressDetailList().add(address);
	}

	/** Replaces the address with the same id (added when none has it). */
	public void updateAddress(AddressDetail address)
	{
		Vector<AddressDetail> list = getAddressDetailList();
		// Scans in list order. The first entry with a matching id is replaced and the method
		// returns at once, so any later entry with the same id is left as it was.
		for (int i = 0; i < list.size(); i++) {
			if (list.elementAt(i).getId() == address.getId()) {
				list.setElementAt(address, i);
				return;
			}
		}
		// Reached only when no entry matched. For example, a list holding ids 5 and 7 that is
		// given id 9 ends as 5, 7, 9; given id 7 instead, the entry at index 1 is replaced and the
		// size stays 2.
		list.add(address);
	}
}
