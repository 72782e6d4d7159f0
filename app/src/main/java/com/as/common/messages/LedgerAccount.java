package com.as.common.messages;

import com.as.common.GstrEntry;
import com.as.common.Message;
import com.as.common.bugzillaMessages.Attachment;
import com.gst.common.messages.AccountDetails;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** LedgerAccount: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerAccount extends com.as.common.AccountRecord implements LedgerInfo, LedgerMessage, CategoryMessage, ContactMessage, LedgerRecord
{
	/** The DMS folder of the account's documents (CategoryMessage): named by the account. */
	public String getFolderName()
	{
		return getName();
	}

	private Object lastInvoiceNo;

	private static final long serialVersionUID = 1L;

	private boolean plainAddress;

	private String code;
	private BigDecimal rate;
	private boolean shown;
	private String name;
	private String currencyName;
	private int optionalLimit;
	private BigDecimal debitBalance;
	private BigDecimal creditBalance;
	private TaxDetails taxDetails;
	private Vector entries;
	private Vector contacts;
	private BigDecimal balance;
	private BigDecimal amount;
	private long groupId;
	private String groupName;
	private long groupTypeId;
	private String categoryCode;
	private String description;
	private Object groupType;
	private Object ownerId;
	private String city;
	private String state;
	private String country;
	private String label;
	private String remarks;
	private Date birthDate;
	private BigDecimal depreciationRate;
	private long creditDays;
	private boolean sms;
	private BigDecimal openingBalance;
	private String inventoryFlag;
	private int annotation;
	private long branchId;
	private Address address;
	private Vector<Long> linkedIds;
	private Long agentId;
	private BigDecimal overPaidInterest;
	private String category;
	private long id;
	private Vector items;
	private String updateType;
	private String action;
	private long uisId;
	private long hoId;
	private boolean modifyRequest;
	private Vector itemRates;
	private String requestType;
	private Object valueText;
	private String groupNature;
	private long ledgerId;
	private long accountId;
	private BigDecimal debit;
	private BigDecimal credit;
	private Object note;
	private BigDecimal opening;
	private String userName;
	private String flagMessage;
	private String currency;
	private long jobWorkerId;
	private long unit;
	private Object decimal;
	private String nature;
	private long countryId;
	private String agentFlag;
	/** The reply status the server sets (35 updated, 42 failed, 916 bank details saved, 7 created, ...). */
	private int status;
	private Region region;
	private LedgerProfile profile = new LedgerProfile();
	private Object bookName;
	private Object fromDate;
	private Object anniversaryDate;
	private String accountType;
	private Object postCode;
	private Object balanceType;
	private CreditInfo creditInfo;
	private GstrEntry gstDetails;
	private ContactPerson contactPerson;
	/** The account's kind letter ("L" ledger, "W" worker, "A" agent ...), read and set as its ledger type and as its type. */
	private String ledgerType;
	private long primaryGroupId;
	private AccountDetails details;
	private String ledgerName;
	private String bookType;
	private Object rateValue;
	private Object reference;
	private Vector subEntries;
	private String contactNumber;
	private boolean invoiceOrder;
	private Object accountCode;
	private Object value;
	private BigDecimal multiplier;
	private boolean invoiceWithAgent;
	private String mobile;
	private String notes;
	private long linkedHoId;
	private Object creditDaysAdv;
	/** The ledger's own print settings (004 BookConfigPanel: a party of type "S" with custom formats gets "Format-1".."Format-6"). */
	private LedgerSettings settings = new LedgerSettings();
	private ItemGroup accountGroup;
	private Object comments;
	private boolean orderRequired;
	private Object comment;
	private int headOfficeId;
	private BigDecimal interestRate;
	private long expenseLedgerId;
	private BankAccount bankAccount;
	private double latitude;
	private int titleType;
	private Object linkedEntity;
	private Object invoiceSeries;
	private String columnAmounts;
	private boolean agentRequired;
	private boolean blocked;
	private Object typeCode;
	private double longitude;
	private int cityId;
	private Object balanceSide;
	private String alertMessage;
	private Object cashAmount;
	private Object phone;
	private long parentId;
	private Object legalName;
	private String creditDate;
	private BigDecimal creditInterestRate;
	private long stateId;
	private long gradeId;
	private long placeOfSupply;
	private String linkFlag;
	private Object mobileNo;
	private Object uid;
	private int shipStateId;
	private Object station;
	private Object atType;
	private String printName;
	private Object creditDaysIn;
	private Object exportFlag;
	private long addressId;
	private String partyName;
	private int linkId;
	private String inactiveFlag;
	private Object dateOfBirth;
	private String displayName;
	private String creditFlag;
	private String alias;
	private Object groupCode;
	/** Integer: PurchaseInvoicePanel5 tests it against null; ValidationHelper compares with 0. */
	private Integer stateCode = 0;
	private String ledgerComment;
	private int restrictFlag;
	private long rateId;
	private Object fyFromDate;
	private long partyId;
	private boolean linked;
	private long supplyStateId;
	private String contactNo;
	private String accountName;
	private String columnNames;
	private boolean orderNoRequired;
	private boolean backDateFlag;
	private long registrationId;
	private long typeId;
	private GstRegistration gstRegistration;
	private BigDecimal commissionPercentage;
	private long groupCodes;
	private String pinCode;
	private LedgerLimitRequest limit;
	private Object district;
	private Address addressDetails;
	private long headId;
	private String marka;
	private Object qty;
	private Object ownerMobile;
	private String addressLine;
	private boolean strictDays;
	private Object countryName;
	private String contactName;
	private String defaultFlag;
	private Object bankStatementBalance;
	private BigDecimal exchangeRate;
	private String ledgerKey;
	private Object overpaidInterest;
	private String itcCode;
	private boolean creditDaysEnabled;
	private int currencyId;
	private String currentBalance;
	private String deliveryMode;
	private String attachment;
	private Vector priceEntries;
	private String title;
	private Object unreconciledAmount;
	private BigDecimal sortName;
	private Object atValue;
	private long registrationType;
	private String email;
	private String oldName;
	private Object linkedId;
	private Object pincode;
	private int flag_id;
	private Object creationDate;
	private Object stateName;
	private BigDecimal markup;
	private TaxDetails identityDetails;
	private String partyCode;
	private int maxUnacceptedSales;
	private String key;
	private Object cityName;
	private long billingType;
	private BigDecimal closingBalance;
	// a new account has an empty contact, which the forms fill (address, phone)
	private ContactPerson contact = new ContactPerson();
	private Object organization;
	private Vector prices;
	private Object toDate;
	private Object symbol;
	private boolean smsEnabled;
	private BigDecimal debitInterestRate;
	private int transportId;
	private Object addressLine2;
	private String acType;
	private long regionId;
	private String ledgerHead;
	private Address addressInfo;
	private long altId;
	private java.util.Date fy_from_date;
	private boolean recurring;
	private Object branchName;
	private long companyId;
	private String branchAddress;
	private String recordType;
	private long dealerId;
	private java.util.Date receiptDate;
	private long rootGroupId;
	private OrderMessage order;
	private ContactInfo contactInfo;
	private BigDecimal balanceRate;
	private long itemId;
	private long itemMasterId;
	private BigDecimal sortKey;
	private BigDecimal valueRate;
	private Object mark;
	private java.util.Date openingDate;
	private java.util.Date effectiveDate;
	private com.as.common.AccountEntry impact;
	private long creditorDays;
	private Customer customer;
	private BigDecimal balanceAmount;
	private long accountGroupId;
	private BigDecimal overdueRate;
	private long primaryItemId;
	private CreditInfo creditTerms;
	private Object customerNo;
	private Object creditDaysAdvance;
	private Object branchCode;
	private long numericId;
	private Object supplier;
	private java.math.BigDecimal d;
	private String r;
	private String j;
	private Object a;
	private java.math.BigDecimal c;
	private java.math.BigDecimal b;
	private Object y;
	private Object D;
	private java.math.BigDecimal E;
	private String F;
	private Object aG;
	private Object au;
	private Object g;
	private Object m;
	private Object n;
	private Object t;
	private Object z;
	private Object aI;
	private Object userId;

	public long getCountryId()
	{
		return countryId;
	}

	public String getAgentFlag()
	{
		return agentFlag;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public Region getRegion()
	{
		return region;
	}

	public LedgerProfile getProfile()
	{
		return profile;
	}

	public long getBranchId()
	{
		return branchId;
	}

	public Object getBookName()
	{
		return bookName;
	}

	public BigDecimal getDebitBalance()
	{
		return debitBalance;
	}

	public Object getFromDate()
	{
		return fromDate;
	}

	public Object getAnniversaryDate()
	{
		return anniversaryDate;
	}

	public String getAccountType()
	{
		return accountType;
	}

	public Object getPostCode()
	{
		return postCode;
	}

	public Object getBalanceType()
	{
		return balanceType;
	}

	public CreditInfo getCreditInfo()
	{
		if (creditInfo == null) {
			creditInfo = new CreditInfo();
		}
		return creditInfo;
	}

	public String getUserName()
	{
		return userName;
	}

	public GstrEntry getGstDetails()
	{
		return gstDetails;
	}

	public ContactPerson getContactPerson()
	{
		return contactPerson;
	}

	public String getLedgerType()
	{
		return ledgerType;
	}

	/** The primary group of the ledger's account group. */
	public long getPrimaryGroupId()
	{
		return primaryGroupId;
	}

	public void setPrimaryGroupId(long primaryGroupId)
	{
		this.primaryGroupId = primaryGroupId;
	}

	public AccountDetails getDetails()
	{
		return details;
	}

	/** = getDetails (a ledger reply's account details; the context lists them and keys them by getKey). */
	public AccountDetails getDetail()
	{
		return getDetails();
	}

	/** The ledger's name (a ledger of the company data carries it as its name; DayBookController's particulars). */
	public String getLedgerName()
	{
		return ledgerName != null ? ledgerName : getName();
	}

	public String getBookType()
	{
		return bookType;
	}

	public Object getRateValue()
	{
		return rateValue;
	}

	public Object getReference()
	{
		return reference;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public Vector getSubEntries()
	{
		return subEntries;
	}

	public String getContactNumber()
	{
		return contactNumber;
	}

	public boolean isInvoiceOrder()
	{
		return invoiceOrder;
	}

	public Object getAccountCode()
	{
		return accountCode;
	}

	public Object getValue()
	{
		return value;
	}

	public String getCurrency()
	{
		return currency;
	}

	public BigDecimal getMultiplier()
	{
		return multiplier;
	}

	public boolean isInvoiceWithAgent()
	{
		return invoiceWithAgent;
	}

	public int getAnnotation()
	{
		return annotation;
	}

	public String getMobile()
	{
		return mobile;
	}

	public String getNotes()
	{
		return notes;
	}

	public long getLinkedHoId()
	{
		return linkedHoId;
	}

	public Object getCreditDaysAdv()
	{
		return creditDaysAdv;
	}

	public LedgerSettings getSettings()
	{
		return settings;
	}

	public ItemGroup getAccountGroup()
	{
		return accountGroup;
	}

	/** The ledger's group: the held group of its groupId (ClientDataCache.loadMasterData). */
	public void setAccountGroup(ItemGroup accountGroup)
	{
		this.accountGroup = accountGroup;
	}

	public Object getComments()
	{
		return comments;
	}

	public boolean isOrderRequired()
	{
		return orderRequired;
	}

	public long getId()
	{
		return id;
	}

	/** As a fund account (ContactMessage): the scheme budget files the account as its project and reads it back by that id. */
	public long getProjectId()
	{
		return id;
	}

	/** The record id = the account id (030 pool groups are ledger accounts). */
	public long getRecordId()
	{
		return id;
	}

	/** The ledger number = the account id (UserSettingsPanel stores it as the user's account ids). */
	public long getLedgerNumber()
	{
		return id;
	}

	public Object getComment()
	{
		return comment;
	}

	public int getHeadOfficeId()
	{
		return headOfficeId;
	}

	/** = getTaxDetails(): the ledger's tax details (GSTIN, nature) are one record; nothing set a second one. */
	public TaxDetails getTaxInfo()
	{
		return taxDetails;
	}

	public BigDecimal getInterestRate()
	{
		return interestRate;
	}

	public long getExpenseLedgerId()
	{
		return expenseLedgerId;
	}

	public BankAccount getBankAccount()
	{
		return bankAccount;
	}

	public String getCategoryCode()
	{
		return categoryCode;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public int getTitleType()
	{
		return titleType;
	}

	public Object getLinkedEntity()
	{
		return linkedEntity;
	}

	public Object getInvoiceSeries()
	{
		return invoiceSeries;
	}

	public String getColumnAmounts()
	{
		return columnAmounts;
	}

	public boolean isAgentRequired()
	{
		return agentRequired;
	}

	public boolean isBlocked()
	{
		return blocked;
	}

	/** A disabled (blocked) ledger is left out of the sale/purchase account lists (AppCache2). */
	public boolean isDisabled()
	{
		return blocked;
	}

	public Object getTypeCode()
	{
		return typeCode;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public int getCityId()
	{
		return cityId;
	}

	/** = getTaxDetails(): the ledger's tax details (its GSTIN), which nothing set under this name. */
	public TaxDetails getTaxRegistration()
	{
		return taxDetails;
	}

	public Object getBalanceSide()
	{
		return balanceSide;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public String getAlertMessage()
	{
		return alertMessage;
	}

	public Object getCashAmount()
	{
		return cashAmount;
	}

	public Object getPhone()
	{
		return phone;
	}

	public long getParentId()
	{
		return parentId;
	}

	public Object getLegalName()
	{
		return legalName;
	}

	public String getCreditDate()
	{
		return creditDate;
	}

	public BigDecimal getCreditInterestRate()
	{
		return creditInterestRate;
	}

	public long getStateId()
	{
		return stateId;
	}

	public long getGradeId()
	{
		return gradeId;
	}

	public long getPlaceOfSupply()
	{
		return placeOfSupply;
	}

	public String getLinkFlag()
	{
		return linkFlag;
	}

	public Object getMobileNo()
	{
		return mobileNo;
	}

	public Object getUid()
	{
		return uid;
	}

	public int getShipStateId()
	{
		return shipStateId;
	}

	public Object getStation()
	{
		return station;
	}

	public Object getAtType()
	{
		return atType;
	}

	public String getPrintName()
	{
		return printName;
	}

	public TaxDetails getTaxDetails()
	{
		return taxDetails;
	}

	public Object getCreditDaysIn()
	{
		return creditDaysIn;
	}

	public Object getExportFlag()
	{
		return exportFlag;
	}

	public long getAddressId()
	{
		return addressId;
	}

	public String getPartyName()
	{
		return partyName;
	}

	public int getLinkId()
	{
		return linkId;
	}

	public String getInactiveFlag()
	{
		return inactiveFlag;
	}

	public Object getDateOfBirth()
	{
		return dateOfBirth;
	}

	public Date getBirthDate()
	{
		return birthDate;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	/** The ledger's GST registration (other name of getGstRegistration). */
	public GstRegistration getGstInfo()
	{
		return gstRegistration;
	}

	public String getCreditFlag()
	{
		return creditFlag;
	}

	public String getAlias()
	{
		return alias;
	}

	public Object getGroupCode()
	{
		return groupCode;
	}

	public Integer getStateCode()
	{
		return stateCode;
	}

	public String getLedgerComment()
	{
		return ledgerComment;
	}

	public int getRestrictFlag()
	{
		return restrictFlag;
	}

	public long getRateId()
	{
		return rateId;
	}

	public Object getFyFromDate()
	{
		return fyFromDate;
	}

	/** The account's id when no other account id was set (SalePurchaseAdjustmentPanel takes a cached ledger's id under this name). */
	public long getAccountId()
	{
		return accountId != 0 ? accountId : getId();
	}

	public String getDescription()
	{
		return description;
	}

	/** = description (the "L/Desc" column of the group-wise clearing report, ClearingStatementView). */
	public String getLedgerDescription()
	{
		return description;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public boolean isLinked()
	{
		return linked;
	}

	public long getSupplyStateId()
	{
		return supplyStateId;
	}

	public String getContactNo()
	{
		return contactNo;
	}

	public String getAccountName()
	{
		return accountName;
	}

	/** = getLedgerType. */
	public String getType()
	{
		return ledgerType;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public String getColumnNames()
	{
		return columnNames;
	}

	public boolean isOrderNoRequired()
	{
		return orderNoRequired;
	}

	public boolean isBackDateFlag()
	{
		return backDateFlag;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}

	public long getRegistrationId()
	{
		return registrationId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public GstRegistration getGstRegistration()
	{
		return gstRegistration;
	}

	public String getState()
	{
		return state;
	}

	public BigDecimal getCommissionPercentage()
	{
		return commissionPercentage;
	}

	public long getGroupCodes()
	{
		return groupCodes;
	}

	public String getPinCode()
	{
		return pinCode;
	}

	public LedgerLimitRequest getLimit()
	{
		return limit;
	}

	public Object getDistrict()
	{
		return district;
	}

	public String getCode()
	{
		return code;
	}

	public Address getAddressDetails()
	{
		return addressDetails;
	}

	/** The credit limit terms (amount, strict): the same object as getCreditInfo (AccountExcelImporter sets them through it). */
	public CreditInfo getCreditLimit()
	{
		return getCreditInfo();
	}

	public long getHeadId()
	{
		return headId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getName()
	{
		return name;
	}

	public String getMarka()
	{
		return marka;
	}

	public Object getQty()
	{
		return qty;
	}

	public Object getOwnerMobile()
	{
		return ownerMobile;
	}

	public String getAddressLine()
	{
		return addressLine;
	}

	public boolean isStrictDays()
	{
		return strictDays;
	}

	public Object getCountryName()
	{
		return countryName;
	}

	public String getCountry()
	{
		return country;
	}

	public String getContactName()
	{
		return contactName;
	}

	public String getDefaultFlag()
	{
		return defaultFlag;
	}

	public BigDecimal getCreditBalance()
	{
		return creditBalance;
	}

	public Object getBankStatementBalance()
	{
		return bankStatementBalance;
	}

	public Address getAddress()
	{
		return address;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public BigDecimal getExchangeRate()
	{
		return exchangeRate;
	}

	public String getLedgerKey()
	{
		return ledgerKey;
	}

	public String getCity()
	{
		return city;
	}

	public Object getOverpaidInterest()
	{
		return overpaidInterest;
	}

	/** The ledger's tax profile is its tax details record (tax ids, TDS rate). */
	public TaxDetails getTaxProfile()
	{
		return getTaxDetails();
	}

	/** = getTaxProfile (the ledger's default taxes). */
	public TaxDetails getDefaults()
	{
		return getTaxDetails();
	}

	/** = getTaxProfile (a sale book's taxes). */
	public TaxDetails getTaxSettings()
	{
		return getTaxDetails();
	}

	public String getItcCode()
	{
		return itcCode;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public BigDecimal getOpeningBalance()
	{
		return openingBalance;
	}

	public boolean isCreditDaysEnabled()
	{
		return creditDaysEnabled;
	}

	public Vector getContacts()
	{
		return contacts;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public int getCurrencyId()
	{
		return currencyId;
	}

	/** 0 for a ledger with no agent (the callers compare it with 0: ClearingStatementView, SalesTopComponent). */
	public Long getAgentId()
	{
		return agentId != null ? agentId : Long.valueOf(0L);
	}

	/** The agent's delivery mode (agency sale voucher default). */
	public String getDeliveryMode()
	{
		return deliveryMode;
	}

	public String getCurrentBalance()
	{
		return currentBalance;
	}

	/** Sets the current balance from an amount (kept as its plain text). */
	public void setCurrentBalance(BigDecimal currentBalance)
	{
		this.currentBalance = currentBalance == null ? null : currentBalance.toPlainString();
	}

	public String getAttachment()
	{
		return attachment;
	}

	public Vector getPriceEntries()
	{
		return priceEntries;
	}

	public long getCreditDays()
	{
		return creditDays;
	}

	public String getTitle()
	{
		return title;
	}

	public Object getUnreconciledAmount()
	{
		return unreconciledAmount;
	}

	public BigDecimal getSortName()
	{
		return sortName;
	}

	public Object getAtValue()
	{
		return atValue;
	}

	public long getRegistrationType()
	{
		return registrationType;
	}

	public String getEmail()
	{
		return email;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public Object getLinkedId()
	{
		return linkedId;
	}

	public Object getPincode()
	{
		return pincode;
	}

	public int getFlag_id()
	{
		return flag_id;
	}

	public Object getCreationDate()
	{
		return creationDate;
	}

	public Object getStateName()
	{
		return stateName;
	}

	public BigDecimal getMarkup()
	{
		return markup;
	}

	public TaxDetails getIdentityDetails()
	{
		return identityDetails;
	}

	public String getPartyCode()
	{
		return partyCode;
	}

	public int getMaxUnacceptedSales()
	{
		return maxUnacceptedSales;
	}

	public String getKey()
	{
		return key;
	}

	public Object getCityName()
	{
		return cityName;
	}

	public long getBillingType()
	{
		return billingType;
	}

	public Vector getItemRates()
	{
		return itemRates;
	}

	public BigDecimal getClosingBalance()
	{
		return closingBalance;
	}

	public ContactPerson getContact()
	{
		return contact;
	}

	public Object getOrganization()
	{
		return organization;
	}

	public Vector getPrices()
	{
		return prices;
	}

	public Object getToDate()
	{
		return toDate;
	}

	public Object getSymbol()
	{
		return symbol;
	}

	/** The currency symbol of a currency row (AppCache2.buildCurrencies). */
	public void setSymbol(Object symbol)
	{
		this.symbol = symbol;
	}

	public boolean isSmsEnabled()
	{
		return smsEnabled;
	}

	public BigDecimal getDebitInterestRate()
	{
		return debitInterestRate;
	}

	public int getTransportId()
	{
		return transportId;
	}

	/** Whether the account's address slips print the plain address (AppCache2.buildAddress). */
	public boolean usesPlainAddress()
	{
		return plainAddress;
	}

	public Object getAddressLine2()
	{
		return addressLine2;
	}

	public String getAcType()
	{
		return acType;
	}

	public long getRegionId()
	{
		return regionId;
	}

	public String getLedgerHead()
	{
		return ledgerHead;
	}

	public Address getAddressInfo()
	{
		return addressInfo;
	}

	public long getAltId()
	{
		return altId;
	}

	public OrderMessage getOrder()
	{
		return order;
	}

	/** The contact, created on first use. */
	public ContactInfo getContactInfo()
	{
		if (contactInfo == null)
		{
			contactInfo = new ContactInfo();
		}
		return contactInfo;
	}

	public Object getBranchName()
	{
		return branchName;
	}

	public BigDecimal getBalanceRate()
	{
		return balanceRate;
	}

	public long getItemId()
	{
		return itemId;
	}

	/** The item group (ItemMaster) the account is linked to. */
	public long getItemMasterId()
	{
		return itemMasterId;
	}

	public void setItemMasterId(long itemMasterId)
	{
		this.itemMasterId = itemMasterId;
	}

	public boolean getInvoiceOrder()
	{
		return invoiceOrder;
	}

	public BigDecimal getSortKey()
	{
		return sortKey;
	}

	public BigDecimal getValueRate()
	{
		return valueRate;
	}

	public Object getMark()
	{
		return mark;
	}

	public java.util.Date getOpeningDate()
	{
		return openingDate;
	}

	private java.util.Date openingDueDate;

	public java.util.Date getOpeningDueDate()
	{
		return openingDueDate;
	}

	public void setOpeningDueDate(java.util.Date openingDueDate)
	{
		this.openingDueDate = openingDueDate;
	}

	public java.util.Date getEffectiveDate()
	{
		return effectiveDate;
	}

	public Object getNote()
	{
		return note;
	}

	public long getRootGroupId()
	{
		return rootGroupId;
	}

	public com.as.common.AccountEntry getImpact()
	{
		return impact;
	}

	public long getCreditorDays()
	{
		return creditorDays;
	}

	public Customer getCustomer()
	{
		return customer;
	}

	public BigDecimal getBalanceAmount()
	{
		return balanceAmount;
	}

	public long getAccountGroupId()
	{
		return accountGroupId;
	}

	public BigDecimal getOverdueRate()
	{
		return overdueRate;
	}

	public long getPrimaryItemId()
	{
		return primaryItemId;
	}

	public java.util.Date getReceiptDate()
	{
		return receiptDate;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public CreditInfo getCreditTerms()
	{
		return creditTerms;
	}

	public long getDealerId()
	{
		return dealerId;
	}

	public Object getCustomerNo()
	{
		return customerNo;
	}

	public String getCategory()
	{
		return category;
	}

	public Object getCreditDaysAdvance()
	{
		return creditDaysAdvance;
	}

	public Object getBranchCode()
	{
		return branchCode;
	}

	public long getNumericId()
	{
		return numericId;
	}

	public Object getSupplier()
	{
		return supplier;
	}

	public BigDecimal getOpening()
	{
		return opening;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setShown(boolean shown)
	{
		this.shown = shown;
	}

	/** The account's name is also its account name (the Account List's column, AccountListReport.getValueAt 2): a rename (AppContext 888) sets it here. */
	public void setName(String name)
	{
		this.name = name;
		this.accountName = name;
	}

	public void setCurrencyName(String currencyName)
	{
		this.currencyName = currencyName;
	}

	public void setOptionalLimit(int optionalLimit)
	{
		this.optionalLimit = optionalLimit;
	}

	public void setDebitBalance(BigDecimal debitBalance)
	{
		this.debitBalance = debitBalance;
	}

	public void setCreditBalance(BigDecimal creditBalance)
	{
		this.creditBalance = creditBalance;
	}

	public void setTaxDetails(TaxDetails taxDetails)
	{
		this.taxDetails = taxDetails;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setContacts(Vector contacts)
	{
		this.contacts = contacts;
	}

	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setParentId(long parentId)
	{
		this.parentId = parentId;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public void setGroupTypeId(long groupTypeId)
	{
		this.groupTypeId = groupTypeId;
	}

	public void setCategoryCode(String categoryCode)
	{
		this.categoryCode = categoryCode;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setGroupType(Object groupType)
	{
		this.groupType = groupType;
	}

	public void setOwnerId(Object ownerId)
	{
		this.ownerId = ownerId;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public void setState(String state)
	{
		this.state = state;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	/** The label set above (004 BarcodeStickerDialog: the GR party's label printed as the sticker's supplier). */
	public String getLabel()
	{
		return label;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setBirthDate(Date birthDate)
	{
		this.birthDate = birthDate;
	}

	public void setDepreciationRate(BigDecimal depreciationRate)
	{
		this.depreciationRate = depreciationRate;
	}

	public void setCreditDays(long creditDays)
	{
		this.creditDays = creditDays;
	}

	public void setSms(boolean sms)
	{
		this.sms = sms;
	}

	public void setOpeningBalance(BigDecimal openingBalance)
	{
		this.openingBalance = openingBalance;
	}

	public void setInventoryFlag(String inventoryFlag)
	{
		this.inventoryFlag = inventoryFlag;
	}

	public void setAnnotation(int annotation)
	{
		this.annotation = annotation;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}

	public void setAddress(Address address)
	{
		this.address = address;
	}

	/** The address as one text line (a new ledger sent from ServerRequests.addGroupIfMissing). */
	public void setAddress(String addressText)
	{
		Address a = new Address();
		a.setAddress(addressText);
		this.address = a;
	}

	public void setLinkedIds(Vector<Long> linkedIds)
	{
		this.linkedIds = linkedIds;
	}

	public void setAgentId(Long agentId)
	{
		this.agentId = agentId;
	}

	/** = setLedgerType. */
	public void setType(String type)
	{
		this.ledgerType = type;
	}

	public void setOverPaidInterest(BigDecimal overPaidInterest)
	{
		this.overPaidInterest = overPaidInterest;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setUpdateType(String updateType)
	{
		this.updateType = updateType;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setUisId(long uisId)
	{
		this.uisId = uisId;
	}

	public void setHoId(long hoId)
	{
		this.hoId = hoId;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setItemRates(Vector itemRates)
	{
		this.itemRates = itemRates;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setValueText(Object valueText)
	{
		this.valueText = valueText;
	}

	public void setGroupNature(String groupNature)
	{
		this.groupNature = groupNature;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setDebit(BigDecimal debit)
	{
		this.debit = debit;
	}

	public void setCredit(BigDecimal credit)
	{
		this.credit = credit;
	}

	public void setNote(Object note)
	{
		this.note = note;
	}

	public void setOpening(BigDecimal opening)
	{
		this.opening = opening;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setCurrency(String currency)
	{
		this.currency = currency;
	}

	public void setJobWorkerId(long jobWorkerId)
	{
		this.jobWorkerId = jobWorkerId;
	}

	public void setUnit(long unit)
	{
		this.unit = unit;
	}

	public void setDecimal(Object decimal)
	{
		this.decimal = decimal;
	}

	public void setNature(String nature)
	{
		this.nature = nature;
	}

	public void setExpenseLedgerId(long expenseLedgerId)
	{
		this.expenseLedgerId = expenseLedgerId;
	}

	public void setFy_from_date(Object fy_from_date)
	{
		this.fy_from_date = (java.util.Date) fy_from_date;
	}

	public void setRecurring(boolean recurring)
	{
		this.recurring = recurring;
	}

	public void setBranchName(Object branchName)
	{
		this.branchName = branchName;
	}

	public void setCompanyId(long companyId)
	{
		this.companyId = companyId;
	}

	public void setBranchAddress(String branchAddress)
	{
		this.branchAddress = branchAddress;
	}

	public void setRecordType(String recordType)
	{
		// the account's type letter ("L" ledger, "T" member), what the finance context reads by getType
		this.recordType = recordType;
		this.ledgerType = recordType;
	}

	public void setDealerId(long dealerId)
	{
		this.dealerId = dealerId;
	}

	/** The head office reply's dealer id (GetRequestMessage, a DealerDataRequest, holds it as text). */
	public void setDealerId(String dealerId)
	{
		this.dealerId = Long.parseLong(dealerId);
	}

	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setReceiptDate(java.util.Date receiptDate)
	{
		this.receiptDate = receiptDate;
	}

	public void setRootGroupId(long rootGroupId)
	{
		this.rootGroupId = rootGroupId;
	}

	public void setPhone(Object phone)
	{
		this.phone = phone;
	}






	/** AccountStatement's advance days of the account (its statement title): getCreditDaysAdv as a number, 0 when none. */
	public long getAdvanceDays()
	{
		Object days = getCreditDaysAdv();
		return days instanceof Number ? ((Number) days).longValue() : 0L;
	}

	public java.math.BigDecimal getAdvanceDaysRate()
	{
		return c;
	}

	public String getPrintCode()
	{
		return r;
	}




	public Object getCityLabel()
	{
		return aG;
	}


	public Object getPrintGroupId()
	{
		return g;
	}




	/** The code given as a number (AccountExcelImporter: the ledger's own id). */
	public void setCode(long code)
	{
		this.code = String.valueOf(code);
	}

	/** The rate given as a double (AppCache2: exchange rates read from the rate map). */
	public void setRate(double rate)
	{
		this.rate = BigDecimal.valueOf(rate);
	}

	public java.math.BigDecimal getCreditDaysRate()
	{
		return E;
	}

	public Object getNameSuffix()
	{
		return t;
	}

	public Object getUserId()
	{
		return userId;
	}

	private long supplyGroup;

	/** The supply group id of the ledger (ServerRequests.addGroupIfMissing, AccountUtils.findSupplyGroup). */
	public long getSupplyGroup()
	{
		return supplyGroup;
	}

	public void setSupplyGroup(long supplyGroup)
	{
		this.supplyGroup = supplyGroup;
	}

	/** The bank, branch and account number of a bank ledger (null for other ledgers). */
	private BankInfo bankInfo;

	public BankInfo getBankInfo()
	{
		return bankInfo;
	}

	public void setBankInfo(BankInfo bankInfo)
	{
		this.bankInfo = bankInfo;
	}
	private String command;
	private Vector bankDetails;
	private boolean broadcast;
	private BigDecimal openingAmount;
	private Vector rates;
	private java.sql.Date entryDate;
	private BigDecimal previousOpeningAmount;
	private long referenceId;
	private BigDecimal defaultRate;
	private String prefix;
	private Vector selectedIds;
	private int accountKind;
	private long parentLedgerId;
	private String ledgerCode;
	private String serialNo;
	private java.sql.Date date;
	private String creditNoteNo;
	private String narration;
	private Vector attributeData;
	private String flag;
	private String deliveryAddress;

	public String getCommand()
	{
		return command;
	}

	public Vector getBankDetails()
	{
		return bankDetails;
	}

	public java.util.Date getFy_from_date()
	{
		return fy_from_date;
	}

	public boolean isBroadcast()
	{
		return broadcast;
	}

	public BigDecimal getOpeningAmount()
	{
		return openingAmount;
	}

	public void setRates(Vector rates)
	{
		this.rates = rates;
	}

	public java.sql.Date getEntryDate()
	{
		return entryDate;
	}

	public BigDecimal getPreviousOpeningAmount()
	{
		return previousOpeningAmount;
	}

	public long getReferenceId()
	{
		return referenceId;
	}

	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public BigDecimal getDefaultRate()
	{
		return defaultRate;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setComment(Object comment)
	{
		this.comment = comment;
	}

	public String getPrefix()
	{
		return prefix;
	}

	public Vector getSelectedIds()
	{
		return selectedIds;
	}

	public int getAccountKind()
	{
		return accountKind;
	}

	public long getParentLedgerId()
	{
		return parentLedgerId;
	}

	public String getLedgerCode()
	{
		return ledgerCode;
	}

	public void setSerialNo(String serialNo)
	{
		this.serialNo = serialNo;
	}

	public void setReference(Object reference)
	{
		this.reference = reference;
	}

	public java.sql.Date getDate()
	{
		return date;
	}

	public String getCreditNoteNo()
	{
		return creditNoteNo;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public Vector getAttributeData()
	{
		return attributeData;
	}

	/** The attribute rows (getAttributeData) as a list another ledger's rows can be copied into. */
	public AttributeList getAttributes()
	{
		if (!(attributeData instanceof AttributeList))
		{
			attributeData = new AttributeList(attributeData);
		}
		return (AttributeList) attributeData;
	}

	/** The key the ledger is held under in the ledgers by id (ClientDataCache.getLedgerAccountsById): its id. */
	public Long getAccountKey()
	{
		return Long.valueOf(getId());
	}

	public String getFlag()
	{
		return flag;
	}

	public String getDeliveryAddress()
	{
		return deliveryAddress;
	}
	private BigDecimal openingValue;
	private long linkedAccountId;

	public void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}

	public void setOpeningValue(BigDecimal openingValue)
	{
		this.openingValue = openingValue;
	}

	public void setClosingBalance(BigDecimal closingBalance)
	{
		this.closingBalance = closingBalance;
	}

	public void setDate(java.sql.Date date)
	{
		this.date = date;
	}

	public void setLinkedAccountId(long linkedAccountId)
	{
		this.linkedAccountId = linkedAccountId;
	}
	private boolean pMarka;
	private String town;

	public boolean getPMarka()
	{
		return pMarka;
	}

	public String getTown()
	{
		return town;
	}

	private long warehouseId;

	public long getCompanyId()
	{
		return companyId;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setWarehouseId(long warehouseId)
	{
		this.warehouseId = warehouseId;
	}

	public void setPMarka(boolean pMarka)
	{
		this.pMarka = pMarka;
	}
	private Tariff tariff;

	public Tariff getTariff()
	{
		return tariff;
	}

	public void setTariff(Tariff tariff)
	{
		this.tariff = tariff;
	}
	private BigDecimal debitOpening;
	private BigDecimal creditOpening;
	private String area;

	public BigDecimal getDebitOpening()
	{
		return debitOpening;
	}

	public BigDecimal getCreditOpening()
	{
		return creditOpening;
	}

	public String getArea()
	{
		return area;
	}

	public Object getLastInvoiceNo()
	{
		return lastInvoiceNo;
	}

	private String newText;

	public void setNewText(String newText)
	{
		this.newText = newText;
	}

	public String getNewText()
	{
		return newText;
	}

	public void setBranchCode(Object branchCode)
	{
		this.branchCode = branchCode;
	}

	/** Takes the limits of an UPDATE_LEDGER_LIMIT answer as the ledger's limits. */
	public void updateLimit(LedgerLimitRequest limits)
	{
		this.limit = limits;
	}

	private java.math.BigDecimal perUnit;

	/** A tax ledger's quantity basis: the rate is charged per this many units (null = on the amount). */
	public java.math.BigDecimal getPerUnit()
	{
		return perUnit;
	}

	public void setPerUnit(java.math.BigDecimal perUnit)
	{
		this.perUnit = perUnit;
	}

	/** The per-unit basis under the name 032's InvoicePrinter reads (getPerUnit). */
	public java.math.BigDecimal getUnitRate()
	{
		return perUnit;
	}

	/** A tax ledger's rate under the name 032's SaleInvoicePrinter reads (getRate). */
	public BigDecimal getPercent()
	{
		return getRate();
	}

	private boolean standalone;
	private String calculationType;

	/** A tax ledger charged on its own (its quantity is not added to the taxed total). */
	public boolean isStandalone()
	{
		return standalone;
	}

	public void setStandalone(boolean standalone)
	{
		this.standalone = standalone;
	}

	/** A tax ledger's calculation type ("A" = on the amount, else per unit). */
	public String getCalculationType()
	{
		return calculationType;
	}

	public void setCalculationType(String calculationType)
	{
		this.calculationType = calculationType;
	}

	private Object taxNumber;

	public Object getTaxNumber()
	{
		return taxNumber;
	}

	public void setTaxNumber(Object taxNumber)
	{
		this.taxNumber = taxNumber;
	}

	public void setOpeningDate(java.util.Date openingDate)
	{
		this.openingDate = openingDate;
	}

	public void setCreationDate(Object creationDate)
	{
		this.creationDate = creationDate;
	}

	public void setLedgerType(String ledgerType)
	{
		this.ledgerType = ledgerType;
	}

	/** A category given by its number. */
	public void setCategory(int category)
	{
		this.category = String.valueOf(category);
	}

	private Object fixedType;

	/** The fixed (system) type of the account; null for an ordinary one. */
	public Object getFixedType()
	{
		return fixedType;
	}

	public void setFixedType(Object fixedType)
	{
		this.fixedType = fixedType;
	}

	/** A charge ledger's rate type as the voucher printers read it: the calculation type ("A" = a percent of the amount). */
	public String getRateType()
	{
		return calculationType;
	}

	/** The ledger's rate read as a percent (rate type "A"). */
	public BigDecimal getRatePercent()
	{
		return getRate();
	}

	/** The ledger's rate read as a fixed amount (other rate types). */
	public BigDecimal getRateAmount()
	{
		return getRate();
	}

    private int groupNumber;

    public int getGroupNumber() {
        return groupNumber;
    }
    private long ownerGroupId;

    public long getOwnerGroupId() {
        return ownerGroupId;
    }
    private java.math.BigDecimal priorBalance;

    public java.math.BigDecimal getPriorBalance() {
        return priorBalance;
    }

    public void setReferenceId(long a0) {
        this.referenceId = a0;
    }


    public void setPriorBalance(BigDecimal a0) {
        this.priorBalance = a0;
    }
    private String workerType;

    public void setWorkerType(String a0) {
        this.workerType = a0;
    }

    private String pictureName;

    public void setPictureName(String a0) {
        this.pictureName = a0;
    }

	// 004 AppContext: a book / ledger reply copied into the cached account (transport, series, print format, book category, attached windows, location), the website of a ledger reply
	private Object transport;
	private Object seriesStart;
	private Object printFormat;
	private Object bookCategory;
	private Object attachedUis;
	private Object location;
	private Object subLocation;
	private String website;

	public Object getTransport()
	{
		return transport;
	}

	/** The ledger's transport; its id, as the transport change (AppContext 898) sets it, is also the transportId the Account List reads. */
	public void setTransport(Object transport)
	{
		this.transport = transport;
		if (transport instanceof Number)
		{
			transportId = ((Number) transport).intValue();
		}
	}

	public Object getSeriesStart()
	{
		return seriesStart;
	}

	public void setSeriesStart(Object seriesStart)
	{
		this.seriesStart = seriesStart;
	}

	public Object getPrintFormat()
	{
		return printFormat;
	}

	public void setPrintFormat(Object printFormat)
	{
		this.printFormat = printFormat;
	}

	public Object getBookCategory()
	{
		return bookCategory;
	}

	public void setBookCategory(Object bookCategory)
	{
		this.bookCategory = bookCategory;
	}

	public Object getAttachedUis()
	{
		return attachedUis;
	}

	public void setAttachedUis(Object attachedUis)
	{
		this.attachedUis = attachedUis;
	}

	public Object getLocation()
	{
		return location;
	}

	public void setLocation(Object location)
	{
		this.location = location;
	}

	public Object getSubLocation()
	{
		return subLocation;
	}

	public void setSubLocation(Object subLocation)
	{
		this.subLocation = subLocation;
	}

	public void setWebsite(String website)
	{
		this.website = website;
	}

	/** The flag id as sent by the flag replies (a long; held as int). */
	public void setFlag_id(long flag_id)
	{
		this.flag_id = (int) flag_id;
	}

	/** The contact person's name (an address reply: Mod_Address) = getContactName. */
	public void setContactPerson(String contactName)
	{
		this.contactName = contactName;
	}

	/** The further addresses kept for this account (ADDRESS_DETAILS replies). */
	private Vector<AddressDetail> addressDetailList;

	public Vector<AddressDetail> getAddressDetailList()
	{
		if (addressDetailList == null) {
			addressDetailList = new Vector<AddressDetail>();
		}
		return addressDetailList;
	}

	/** Adds a new address of this account. */
	public void addAddress(AddressDetail address)
	{
		getAddressDetailList().add(address);
	}

	/** Replaces the address with the same id (added when none has it). */
	public void updateAddress(AddressDetail address)
	{
		Vector<AddressDetail> list = getAddressDetailList();
		for (int i = 0; i < list.size(); i++) {
			if (list.elementAt(i).getId() == address.getId()) {
				list.setElementAt(address, i);
				return;
			}
		}
		list.add(address);
	}

	private TaxDetail taxDetail;

	/** The ledger's tax code and mode (the finance context's tax update reply). */

	public TaxDetail getTaxDetail() {
		return taxDetail;
	}

	public void setTaxDetail(TaxDetail taxDetail) {
		this.taxDetail = taxDetail;
	}

	/** The code of the ledger's group (the finance context copies the group's code into a new worker's ledger). */
	public void setGroupCode(Object groupCode)
	{
		this.groupCode = groupCode;
	}

	// A sale/purchase book's own settings, as the book window (004 SalesBookDialog) sends and
	// shows them: invoice heading text and the heading's id, the initial invoice number of a book
	// with its own series, and the excise assessable value (AV%) and sale price (SP%) percentages.
	private String invoiceHeading;
	private Object headingId;
	private int invoiceNumber;
	private BigDecimal assessablePercent;
	private BigDecimal salePricePercent;

	public String getInvoiceHeading()
	{
		return invoiceHeading;
	}

	public void setInvoiceHeading(String invoiceHeading)
	{
		this.invoiceHeading = invoiceHeading;
	}

	public Object getHeadingId()
	{
		return headingId;
	}

	public void setHeadingId(Object headingId)
	{
		this.headingId = headingId;
	}

	public int getInvoiceNumber()
	{
		return invoiceNumber;
	}

	public void setInvoiceNumber(int invoiceNumber)
	{
		this.invoiceNumber = invoiceNumber;
	}

	public BigDecimal getAssessablePercent()
	{
		return assessablePercent;
	}

	public void setAssessablePercent(BigDecimal assessablePercent)
	{
		this.assessablePercent = assessablePercent;
	}

	public BigDecimal getSalePricePercent()
	{
		return salePricePercent;
	}

	public void setSalePricePercent(BigDecimal salePricePercent)
	{
		this.salePricePercent = salePricePercent;
	}

	/** The UIS id the ledger carries (0 for none); 004 ActionDialog's "ATTACH_UIS_LED" lists the ledgers that carry one. */
	public long getUisId()
	{
		return uisId;
	}

	/** A restaurant table's seating (a ledger of type G: capacity and strict), as the table master saves it. */
	private TableSettings tableSettings;

	public TableSettings getTableSettings()
	{
		return tableSettings;
	}

	public void setTableSettings(TableSettings tableSettings)
	{
		this.tableSettings = tableSettings;
	}

	/** Lookups list the ledger by name. */
	@Override
	public String toString()
	{
		return name == null ? "" : name;
	}

	/** An agent's account type "A" (AgentDialog's save; AppContext.handlePartyItemRate opens the agent form for it). */
	public void setAccountType(String accountType)
	{
		this.accountType = accountType;
	}
}
