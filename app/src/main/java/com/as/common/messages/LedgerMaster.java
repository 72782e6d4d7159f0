package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.sql.Date;

/**
 * The ledger account behind an apartment (member) with its address and opening balance.
 */
public class LedgerMaster extends Message implements Cloneable
{
	private static final long serialVersionUID = 1L;

	private String groupHierarchy;

	private java.sql.Date createdDate;

	private String addressingName;
	private String billingAddress;
	private String contactNo;
	private String email;
	private Date entryDate;
	private String floor;
	private long groupId;
	private String heading;
	private String intercomNo;
	private Date joinDate;
	private String mobileNo;
	private long occupancyId;
	private BigDecimal openingBalance;
	private int status;
	private long typeId;
	private String action;
	private boolean modifyRequest;
	private String recordType;
	private Date fy_from_date;
	private LedgerContact contact = new LedgerContact();

	public String getAddressingName()
	{
		return addressingName;
	}

	public void setAddressingName(String addressingName)
	{
		this.addressingName = addressingName;
	}

	public String getBillingAddress()
	{
		return billingAddress;
	}

	public void setBillingAddress(String billingAddress)
	{
		this.billingAddress = billingAddress;
	}

	/** Its own value, else the contact's, where the apartment form (GuildDialog) sets it. */
	public String getContactNo()
	{
		return contactNo != null ? contactNo : contact.getContactNo();
	}

	/** Its own value, else the contact's, where the apartment form (GuildDialog) sets it. */
	public String getEmail()
	{
		return email != null ? email : contact.getEmail();
	}

	public Date getEntryDate()
	{
		return entryDate;
	}

	public String getFloor()
	{
		return floor;
	}

	public void setFloor(String floor)
	{
		this.floor = floor;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public String getHeading()
	{
		return heading;
	}

	public void setHeading(String heading)
	{
		this.heading = heading;
	}

	public String getIntercomNo()
	{
		return intercomNo;
	}

	public void setIntercomNo(String intercomNo)
	{
		this.intercomNo = intercomNo;
	}

	public Date getJoinDate()
	{
		return joinDate;
	}

	/** Its own value, else the contact's, where the apartment form (GuildDialog) sets it. */
	public String getMobileNo()
	{
		return mobileNo != null ? mobileNo : contact.getMobile();
	}

	public long getOccupancyId()
	{
		return occupancyId;
	}

	public void setOccupancyId(long occupancyId)
	{
		this.occupancyId = occupancyId;
	}

	public BigDecimal getOpeningBalance()
	{
		return openingBalance;
	}

	public void setOpeningBalance(BigDecimal openingBalance)
	{
		this.openingBalance = openingBalance;
	}

	public int getStatus()
	{
		return status;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setRecordType(String recordType)
	{
		this.recordType = recordType;
	}

	public void setFy_from_date(Date fy_from_date)
	{
		this.fy_from_date = fy_from_date;
	}

	/**
	 * A field-by-field copy with its own contact, so a form can edit the copy and keep the original.
	 */
	@Override
	public LedgerMaster clone()
	{
		LedgerMaster copy = (LedgerMaster) super.clone();
		copy.contact = com.as.client.asui.common.ClientUtils.copyContact(contact);
		return copy;
	}

	public LedgerContact getContact()
	{
		return contact;
	}

	public void setContactNo(String contactNo)
	{
		this.contactNo = contactNo;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setMobileNo(String mobileNo)
	{
		this.mobileNo = mobileNo;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setJoinDate(java.util.Date joinDate)
	{
		this.joinDate = joinDate == null || joinDate instanceof Date ? (Date) joinDate : new Date(joinDate.getTime());
	}

	public void setCreatedDate(java.sql.Date createdDate)
	{
		this.createdDate = createdDate;
	}

	public void setGroupHierarchy(String groupHierarchy)
	{
		this.groupHierarchy = groupHierarchy;
	}

	/** The apartment's id (its ChargeItem's id) when the form modifies one; 0 for a new apartment. */
	private long id;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}
}
