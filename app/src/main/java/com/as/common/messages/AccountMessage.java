/*
 * Carries one account with its balances, credit terms, currency, city, contact person, tax details
 * and status fields. The setters cover account name and type, id, action, warehouse id, status and
 * users. The other fields have only getters, so an object filled through this class alone returns
 * null, 0 or false from them. No accessor checks or converts a value.
 */
package com.as.common.messages;

import com.as.common.Currency;
import com.as.common.Message;
import java.math.BigDecimal;

/** AccountMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AccountMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String users;
	/**
	 * status is a primitive int that reads 0 until setStatus runs, and it is a separate field from
	 * responseCode.
	 */
	private int status;

	/**
	 * id and accountId are distinct longs; setId fills only id, so getAccountId stays 0.
	 */
	private long id;
	/**
	 * action is a free String; nothing here limits which values it may hold.
	 */
	private String action;
	/**
	 * creditTerms is a typed CreditInfo, while creditDaysAdvance, creditDaysIn and strictDays are
	 * untyped Objects held beside it.
	 */
	private CreditInfo creditTerms;
	private long agentId;
	/**
	 * openingBalance and closingBalance are unrelated here: no closing balance is computed from
	 * the opening one.
	 */
	private BigDecimal openingBalance;
	private BigDecimal closingBalance;
	private Object overpaidInterest;
	private Currency currency;
	private Object groupName;
	private Object creditDaysAdvance;
	private Object state;
	/**
	 * name is an Object while accountName is a String, so setAccountName does not change getName.
	 */
	private Object name;
	private boolean blocked;
	private Object addressLine;
	private String accountName;
	private TaxDetails taxDetails;
	/**
	 * The field keeps its capitalised name, and its getter is getPMarka.
	 */
	private Object PMarka;
	private Object taxInfo;
	private Object creditDaysIn;
	private long cityId;
	private Object contactNo;
	private Object invOrder;
	/**
	 * interestRate is an Object, unlike the BigDecimal balances, so a reader must cast or convert
	 * it before any arithmetic.
	 */
	private Object interestRate;
	private long productionFlag;
	private long accountId;
	private Object accountType;
	/**
	 * companyId (Object) and gradeId (Long) may be null, whereas cityId and transportId are
	 * primitives that default to 0.
	 */
	private Object companyId;
	private Long gradeId;
	private int transportId;
	/**
	 * The City object and cityId are separate fields, and nothing keeps them in step.
	 */
	private City city;
	private int responseCode;
	private boolean smsEnabled;
	private Object statusMarker;
	private Object contact;
	private Object description;
	private Object annotationId;
	private Object creationDate;
	private Object strictDays;
	/**
	 * contactPerson is a typed ContactPerson, while contact and contactNo are plain Objects.
	 */
	private ContactPerson contactPerson;
	private Object warehouseId;
	private Object comment;

	public CreditInfo getCreditTerms()
	{
		return creditTerms;
	}

	public long getAgentId()
	{
		return agentId;
	}

	public BigDecimal getOpeningBalance()
	{
		return openingBalance;
	}

	public BigDecimal getClosingBalance()
	{
		return closingBalance;
	}

	public Object getOverpaidInterest()
	{
		return overpaidInterest;
	}

	public Currency getCurrency()
	{
		return currency;
	}

	public Object getGroupName()
	{
		return groupName;
	}

	public Object getCreditDaysAdvance()
	{
		return creditDaysAdvance;
	}

	public Object getState()
	{
		return state;
	}

	public Object getName()
	{
		return name;
	}

	public boolean isBlocked()
	{
		return blocked;
	}

	public Object getAddressLine()
	{
		return addressLine;
	}

	public String getAccountName()
	{
		return accountName;
	}

	public TaxDetails getTaxDetails()
	{
		return taxDetails;
	}

	public Object getPMarka()
	{
		return PMarka;
	}

	public Object getTaxInfo()
	{
		return taxInfo;
	}

	public Object getCreditDaysIn()
	{
		return creditDaysIn;
	}

	public long getCityId()
	{
		return cityId;
	}

	public Object getContactNo()
	{
		return contactNo;
	}

	public Object getInvOrder()
	{
		return invOrder;
	}

	public Object getInterestRate()
	{
		return interestRate;
	}

	public long getProductionFlag()
	{
		return productionFlag;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Object getAccountType()
	{
		return accountType;
	}

	public Object getCompanyId()
	{
		return companyId;
	}

	public Long getGradeId()
	{
		return gradeId;
	}

	public int getTransportId()
	{
		return transportId;
	}

	public City getCity()
	{
		return city;
	}

	public int getResponseCode()
	{
		return responseCode;
	}

	public boolean isSmsEnabled()
	{
		return smsEnabled;
	}

	public Object getStatusMarker()
	{
		return statusMarker;
	}

	public Object getContact()
	{
		return contact;
	}

	public Object getDescription()
	{
		return description;
	}

	public Object getAnnotationId()
	{
		return annotationId;
	}

	public String getAction()
	{
		return action;
	}

	public Object getCreationDate()
	{
		return creationDate;
	}

	public long getId()
	{
		return id;
	}

	public Object getStrictDays()
	{
		return strictDays;
	}

	public ContactPerson getContactPerson()
	{
		return contactPerson;
	}

	public Object getComment()
	{
		return comment;
	}

	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}

	/**
	 * Accepts any Object, and getAccountType returns that same reference, so the reader must know
	 * which type the writer used.
	 */
	public void setAccountType(Object accountType)
	{
		this.accountType = accountType;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setWarehouseId(Object warehouseId)
	{
		this.warehouseId = warehouseId;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public String getUsers()
	{
		return users;
	}

	public void setUsers(String users)
	{
		this.users = users;
	}
}
