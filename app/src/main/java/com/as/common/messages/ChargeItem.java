/*
 * Carries one apartment record between the apartment screens and the server: identity, account and
 * contact details, balances, status flags and a Vector of items. Most fields have only getters, so
 * their values come in on a received object. A small set of setters (tower, responsible person,
 * presence, joining date, type, occupancy, entity type, items, operation) lets a caller change
 * values or send them. getMemberId and getMemberName fall back to the apartment's own id and
 * addressing name when no separate member is set. setOccupancyId and getOccupancy share one field.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/**
 * An apartment (member) of the society with its account, contact, occupancy and billing figures.
 */
public class ChargeItem extends Message
{
	private static final long serialVersionUID = 1L;

	private String accountCode;
	private int actionCode;
	private String activeFlag;
	private String addressingName;
	private String apartmentName;
	private long apartmentTypeId;
	private String billingAddress;
	private long chargeId;
	private String city;
	private BigDecimal closingBalance;
	private String contactNo;
	private BigDecimal dueAmount;
	private String email;
	private String floor;
	private long id;
	private String intercomNo;
	private Date joiningDate;
	private long linkedAccountId;
	private long memberId;
	private String memberName;
	private String mobileNo;
	private String name;
	/**
	 * Written by setOccupancyId and read by getOccupancy; no other setter touches it.
	 */
	private long occupancy;
	private BigDecimal openingBalance;
	private long personalInfo;
	private BigDecimal previousBill;
	private long responsibleId;
	private String status;
	private long towerId;
	private String type;
	private long typeId;
	private boolean blocked;
	private boolean cancelled;
	private boolean inactive;
	/**
	 * The only status flag with a setter; blocked, cancelled and inactive can be read but not
	 * changed through this class.
	 */
	private boolean present;
	private String entityType;
	private Vector items;
	private String operation;
	private long chargeTypeId;
	private String displayName;
	private long groupId;
	private java.math.BigDecimal amount;

	public String getAccountCode()
	{
		return accountCode;
	}

	public int getActionCode()
	{
		return actionCode;
	}

	public String getActiveFlag()
	{
		return activeFlag;
	}

	public String getAddressingName()
	{
		return addressingName;
	}

	public String getApartmentName()
	{
		return apartmentName;
	}

	public long getApartmentTypeId()
	{
		return apartmentTypeId;
	}

	public String getBillingAddress()
	{
		return billingAddress;
	}

	public long getChargeId()
	{
		return chargeId;
	}

	public String getCity()
	{
		return city;
	}

	public BigDecimal getClosingBalance()
	{
		return closingBalance;
	}

	public String getContactNo()
	{
		return contactNo;
	}

	public BigDecimal getDueAmount()
	{
		return dueAmount;
	}

	public String getEmail()
	{
		return email;
	}

	public String getFloor()
	{
		return floor;
	}

	public long getId()
	{
		return id;
	}

	public String getIntercomNo()
	{
		return intercomNo;
	}

	public Date getJoiningDate()
	{
		return joiningDate;
	}

	public long getLinkedAccountId()
	{
		return linkedAccountId;
	}

	/** An apartment's member is the apartment's own ledger (the attendance lists the apartments and marks them present by this id, AttendanceTableModel:71-95). */
	public long getMemberId()
	{
		// Zero counts as no member: with memberId 0 and id 57 the result is 57, while memberId 12
		// returns 12 whatever id is.
		return memberId != 0 ? memberId : id;
	}

	/** An apartment's member is named by its addressing name (the apartment form's Addressing Name, GuildDialog:752; the attendance's Name). */
	public String getMemberName()
	{
		// Only null triggers the fallback. Any non-null memberName is returned as is, and the
		// fallback addressingName may itself be null.
		return memberName != null ? memberName : addressingName;
	}

	public String getMobileNo()
	{
		return mobileNo;
	}

	public String getName()
	{
		return name;
	}

	public long getOccupancy()
	{
		return occupancy;
	}

	public BigDecimal getOpeningBalance()
	{
		return openingBalance;
	}

	public long getPersonalInfo()
	{
		return personalInfo;
	}

	public BigDecimal getPreviousBill()
	{
		return previousBill;
	}

	public long getResponsibleId()
	{
		return responsibleId;
	}

	public void setResponsibleId(long responsibleId)
	{
		this.responsibleId = responsibleId;
	}

	public String getStatus()
	{
		return status;
	}

	public long getTowerId()
	{
		return towerId;
	}

	public void setTowerId(long towerId)
	{
		this.towerId = towerId;
	}

	public String getType()
	{
		return type;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public boolean isBlocked()
	{
		return blocked;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public boolean isInactive()
	{
		return inactive;
	}

	public boolean isPresent()
	{
		return present;
	}

	public void setPresent(boolean present)
	{
		this.present = present;
	}

	public void setEntityType(String entityType)
	{
		this.entityType = entityType;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	/** = the occupancy (Modify Occupancy sets it under this name, the apartment list reads getOccupancy). */
	public void setOccupancyId(long occupancyId)
	{
		this.occupancy = occupancyId;
	}

	public void setOperation(String operation)
	{
		this.operation = operation;
	}

	public long getChargeTypeId()
	{
		return chargeTypeId;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public java.math.BigDecimal getAmount()
	{
		return amount;
	}

	/**
	 * Takes java.sql.Date, the Date imported here, so a caller holding a java.util.Date must
	 * convert it first.
	 */
	public void setJoiningDate(Date joiningDate)
	{
		this.joiningDate = joiningDate;
	}

	/**
	 * typeId is separate from apartmentTypeId; this setter does not change what getApartmentTypeId
	 * returns.
	 */
	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}
}
