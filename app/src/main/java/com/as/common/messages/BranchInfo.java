/*
 * Holds a company or branch profile as the server sends it, on top of Store: names, addresses and
 * phone numbers, currency and decimal settings, tax registrations, print options, balances and
 * many module switches. Many fields have getters only, so each reads 0, false or null unless the
 * object is deserialized with a value; a smaller set also has setters for values the client fills,
 * such as addresses, limits, machine access, the voucher number table and both settings overloads.
 * The tax details link two fields: loadDetails fills taxDetails from taxInfo or a new TaxDetails,
 * and getTaxInfo falls back from taxInfo to taxDetails. Several getters are aliases of others,
 * such as getOfficePhone, getCompany and isRestEnabled.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** BranchInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class BranchInfo extends com.app.common.Store
{
	/**
	 * Kept at 1 so a stream that lacks some of these fields still deserializes, each missing field
	 * taking its default (0, false or null); changing it makes streams written under the old value
	 * fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String companyName;
	private String dealsIn;
	/**
	 * Null until setDayCashLimit is called; as a BigDecimal it should be compared with compareTo,
	 * since equals also weighs scale (100 and 100.00 are not equal).
	 */
	private BigDecimal dayCashLimit;
	private String mailSender;
	private String address;
	/**
	 * Read by getPincode; getPinCode reads the separate pinCode field, and setPincode changes only
	 * this one.
	 */
	private String city;
	private String pincode;
	/**
	 * Only written by setCountryName; getCountry reads the separate country field, so setting the
	 * name here does not change it.
	 */
	private String countryName;
	/**
	 * countryId, countryCode and country are independent; setCountryId updates only countryId.
	 */
	private long countryId;
	private String registeredOffice;
	private String email;
	private String mobileNumber;
	private String customerCare;
	/**
	 * Both ints stay 0 until their setters run; nothing here relates shiftHours to shifts.
	 */
	private int shiftHours;
	private int shifts;
	/**
	 * getOfficeNumber reads this String, while getOfficeNo and getOfficePhone read the separate
	 * Object field officeNo.
	 */
	private String officeNumber;
	private BigDecimal profitMargin;
	private String currencySymbol;
	/**
	 * Only written by setCurrencyId; no getter reads it in this class.
	 */
	private Object currencyId;
	/**
	 * 0 until setDecimalPlaces is called or a value is deserialized.
	 */
	private int decimalPlaces;
	private String inventoryValuation;
	private String stateName;
	private long stateId;
	private String logoPath;
	private String mailLogoPath;
	private long creditDays;
	/**
	 * Set by setTaxDetails or filled by loadDetails; getTaxInfo falls back to it when taxInfo is
	 * null.
	 */
	private TaxDetails taxDetails;
	private String weeklyOffs;
	private String breakIn;
	/**
	 * validMachines and machineAccess are separate strings; setValidMachines and setMachineAccess
	 * each change only their own.
	 */
	private String validMachines;
	/**
	 * modifyRequest, user and processed are only written by their setters; no getter in this class
	 * reads them.
	 */
	private boolean modifyRequest;
	private String oldName;
	private Object user;
	/**
	 * Doubles default to 0.0, which is also a valid coordinate, so an unset position cannot be
	 * told from one at 0, 0 by value alone.
	 */
	private double longitude;
	private double latitude;
	private int unitType;
	private boolean processed;
	private boolean shelfEnabled;
	private long registrationType;
	private Object supervisorId;
	private Object adminId;
	private boolean societyEnabled;
	private boolean batchMode;
	private boolean occupationHandled;
	private boolean agencyEnabled;
	private Object companyCode;
	/**
	 * Set through setCode(int); companyCode and branchCode are separate Object fields it does not
	 * touch.
	 */
	private int code;
	private int parentSisId;
	/**
	 * id, comId, companyId, ho_id, sis_id and parentSisId are separate fields with their own
	 * getters; none is derived from another.
	 */
	private long id;
	private Object telephone;
	private int schemeCount;
	private Object careOf;
	/**
	 * state, stateName, stateId, stateCode and homeStateId are independent; setStateName and
	 * setStateId each change only their own field.
	 */
	private String state;
	private boolean defaultDeliveryModeForced;
	private boolean interestEnabled;
	private String amountFormat;
	private boolean cashCounterMode;
	private int businessType;
	/**
	 * companyProfile, registration, taxNumbers and taxRegistration are separate TaxDetails fields
	 * with plain getters; only taxInfo and taxDetails are linked, through loadDetails and
	 * getTaxInfo.
	 */
	private TaxDetails companyProfile;
	private boolean categoryEnabled;
	private boolean trackingEnabled;
	private boolean manufacturing;
	private boolean syncMode;
	private String country;
	private boolean branchEnabled;
	private TaxDetails registration;
	private String machineAccess;
	private boolean agentUser;
	private boolean labEnabled;
	private int domainCode;
	private Object startTime;
	private boolean hospitalEnabled;
	private Object shortName;
	private Object fax;
	private int cordType;
	private boolean jewelleryEnabled;
	private boolean lisEnabled;
	private Object ledgerBookOptions;
	private boolean fundMode;
	private boolean taxHidden;
	private Object officeNo;
	private boolean hrModuleEnabled;
	private GstRegistration gstRegistration;
	private int crmStatus;
	private boolean hotelEnabled;
	private boolean restrictedUser;
	private double costFactor;
	private boolean serviceEnabled;
	private String clinicSpecialisation;
	private boolean cartEnabled;
	private boolean branchAllocationEnabled;
	private boolean ledgerLinked;
	private boolean jobworkEnabled;
	private boolean agentMode;
	private boolean cashAccountMode;
	private boolean inventoryEnabled;
	private boolean gstnTrackEnabled;
	private int form2BSecondPartCount;
	private TaxDetails taxNumbers;
	private long homeStateId;
	private long taxZone;
	private boolean assetsManagementEnabled;
	private int taxPrintMode;
	/**
	 * currency, currencyCode, currencySymbol, baseCurrency, baseCurrencyId, baseCurrencyKey and
	 * companyCurrency are each read by their own getter; only currencySymbol and currencyId have
	 * setters here.
	 */
	private String currency;
	private long payrollType;
	private Object baseCurrencyKey;
	private boolean assetModuleEnabled;
	private long defaultStoreId;
	private String apiPassword;
	private boolean wingEnabled;
	private Object contactNumber;
	private boolean clinicMode;
	private boolean clinicEnabled;
	private boolean branchMode;
	private Object barcodePrefix;
	private int sis_id;
	private boolean multiUser;
	private TaxDetails taxInfo;
	private Object dailyOutput;
	/**
	 * A long, unlike companyId, which is a String; the two are not kept in step.
	 */
	private long comId;
	private String baseCurrency;
	private boolean orderConversionEnabled;
	private boolean departmentMode;
	private TradeLicence licence;
	private boolean domesticOnly;
	private boolean currentPriceEnabled;
	private int connectionCount;
	private boolean upiEnabled;
	/**
	 * Declared Object but set through setUserName(String), so getUserName returns an Object the
	 * caller must cast or convert.
	 */
	private Object userName;
	private ExportInfo exportDetails;
	private boolean shelfConfirmRequired;
	private long stateCode;
	private boolean enabled;
	private Object regOffice;
	private boolean onlineMode;
	private boolean balanceDetailEnabled;
	/**
	 * Same shape as userName: setDetails takes a String, getDetails returns it as an Object.
	 */
	private Object details;
	private long countryCode;
	private boolean warehouseEnabled;
	private boolean headOffice;
	private boolean dmsEnabled;
	private long ho_id;
	private boolean fundEnabled;
	private Object adjustmentMethod;
	private long loginId;
	private boolean purchaseEnabled;
	private boolean hotelIndustry;
	private double rateFactor;
	private Object branchName;
	private boolean sendSms;
	private Object placeOfReceipt;
	private Object prefix;
	private boolean showroomEnabled;
	private boolean returnReminderEnabled;
	private String companyId;
	private String pinCode;
	private int coordinatorId;
	private int jurisdictionPartyId;
	private String stampName;
	private boolean subItemEntry;
	private boolean insuranceEnabled;
	private boolean autoCalcEnabled;
	private boolean cashLedgerMode;
	private boolean gstr1Permitted;
	private boolean printNameEnabled;
	private boolean defaultDeliveryModeEnabled;
	private boolean reserviorEnabled;
	private boolean startupRequestEnabled;
	private Object sourceType;
	private Object financialYear;
	private boolean salesEnabled;
	private Object phone;
	private boolean productionEnabled;
	private int baseCurrencyId;
	private boolean cbmEnabled;
	private boolean stateSelected;
	private String stampPath;
	private boolean insEnabled;
	private String website;
	private boolean pmnyEnabled;
	private boolean quotationMode;
	private Object companyCurrency;
	/**
	 * isHideQty reads this field and isQtyHidden reads qtyHidden; they are separate flags.
	 */
	private boolean hideQty;
	private int printMode;
	private TaxDetails taxRegistration;
	private boolean jewelleryIndustry;
	private String defaultDeliveryMode;
	private String currencyCode;
	private boolean manufacturingEnabled;
	private boolean corporateEnabled;
	private String name;
	private boolean active;
	private boolean qtyHidden;
	private String mobilePattern;
	private boolean alternateUnitEnabled;
	private int companyType;
	/**
	 * Holds the CompanyInfo given to setSettings(CompanyInfo); setSettings(String) stores into
	 * settingsText instead and leaves this unchanged.
	 */
	private CompanyInfo settings;
	private String apiUsername;
	private boolean jewelleryTradeEnabled;
	private int regionCode;
	private Object branchCode;
	private boolean payrollEnabled;
	private String timeZoneId;
	private boolean sessionEnabled;
	private int priceBasis;
	private String weeklyOffDays;
	private Object legalName;
	private boolean storeEnabled;
	private boolean bopEnabled;
	private String station;
	private Object logo;
	private boolean contactCodePrinted;
	private String printName;
	private int printLayout;
	private boolean productCodeLookupEnabled;
	private boolean B;
	private boolean G;
	private boolean H;
	private boolean I;
	private long mailBalance;
	private int accountType;
	private int l;
	private boolean premium;

	/**
	 * isShelfEnabled and isShelfConfirmRequired read separate flags; neither has a setter here.
	 */
	public boolean isShelfEnabled()
	{
		return shelfEnabled;
	}

	public long getCountryId()
	{
		return countryId;
	}

	public long getRegistrationType()
	{
		return registrationType;
	}

	public Object getSupervisorId()
	{
		return supervisorId;
	}

	public Object getAdminId()
	{
		return adminId;
	}

	public String getBreakIn()
	{
		return breakIn;
	}

	public boolean isSocietyEnabled()
	{
		return societyEnabled;
	}

	public boolean isAgencyEnabled()
	{
		return agencyEnabled;
	}

	public Object getCompanyCode()
	{
		return companyCode;
	}

	public int getCode()
	{
		return code;
	}

	public int getParentSisId()
	{
		return parentSisId;
	}

	public long getId()
	{
		return id;
	}

	public Object getTelephone()
	{
		return telephone;
	}

	public int getSchemeCount()
	{
		return schemeCount;
	}

	public Object getCareOf()
	{
		return careOf;
	}

	public String getEmail()
	{
		return email;
	}

	public String getState()
	{
		return state;
	}

	public boolean isDefaultDeliveryModeForced()
	{
		return defaultDeliveryModeForced;
	}

	public String getInventoryValuation()
	{
		return inventoryValuation;
	}

	public boolean isInterestEnabled()
	{
		return interestEnabled;
	}

	public String getAmountFormat()
	{
		return amountFormat;
	}

	public boolean isCashCounterMode()
	{
		return cashCounterMode;
	}

	public int getBusinessType()
	{
		return businessType;
	}

	/** The company's own tax registration (its GST no.; 004 Gstr1ReportModel). */
	public TaxDetails getCompanyProfile()
	{
		return companyProfile;
	}

	public boolean isCategoryEnabled()
	{
		return categoryEnabled;
	}

	public boolean isTrackingEnabled()
	{
		return trackingEnabled;
	}

	/** Makes the company's tax details readable before a print: the tax info it came with, else empty details. */
	public void loadDetails()
	{
		// Fills taxDetails only while it is null, so a later call keeps whatever is there. With
		// taxInfo set to T, taxDetails becomes T itself, the same object, so changes made through
		// getTaxDetails show in getTaxInfo; with taxInfo null it gets a new empty TaxDetails, and
		// getTaxDetails is non-null from then on.
		if (taxDetails == null)
			taxDetails = taxInfo != null ? taxInfo : new TaxDetails();
	}

	/**
	 * Null until setTaxDetails or loadDetails runs, unless deserialized with a value.
	 */
	public TaxDetails getTaxDetails()
	{
		return taxDetails;
	}

	public boolean isManufacturing()
	{
		return manufacturing;
	}

	public boolean isSyncMode()
	{
		return syncMode;
	}

	public String getMobileNumber()
	{
		return mobileNumber;
	}

	public BigDecimal getDayCashLimit()
	{
		return dayCashLimit;
	}

	public long getStateId()
	{
		return stateId;
	}

	public String getCountry()
	{
		return country;
	}

	public boolean isBranchEnabled()
	{
		return branchEnabled;
	}

	public TaxDetails getRegistration()
	{
		return registration;
	}

	public String getMachineAccess()
	{
		return machineAccess;
	}

	/**
	 * Overwrites the string as given, with no checks on its content.
	 */
	public void setMachineAccess(String machineAccess)
	{
		this.machineAccess = machineAccess;
	}

	public boolean isAgentUser()
	{
		return agentUser;
	}

	public String getOfficeNumber()
	{
		return officeNumber;
	}

	public boolean isLabEnabled()
	{
		return labEnabled;
	}

	public int getDomainCode()
	{
		return domainCode;
	}

	public Object getStartTime()
	{
		return startTime;
	}

	public String getMailSender()
	{
		return mailSender;
	}

	public boolean isHospitalEnabled()
	{
		return hospitalEnabled;
	}

	public Object getShortName()
	{
		return shortName;
	}

	public Object getFax()
	{
		return fax;
	}

	public int getCordType()
	{
		return cordType;
	}

	public boolean isJewelleryEnabled()
	{
		return jewelleryEnabled;
	}

	public boolean isLisEnabled()
	{
		return lisEnabled;
	}

	/**
	 * lisEnabled can be switched by the caller, unlike most module flags here, which have getters
	 * only.
	 */
	public void setLisEnabled(boolean lisEnabled)
	{
		this.lisEnabled = lisEnabled;
	}

	public Object getLedgerBookOptions()
	{
		return ledgerBookOptions;
	}

	public String getAddress()
	{
		return address;
	}

	/**
	 * isFundMode and isFundEnabled read separate fields.
	 */
	public boolean isFundMode()
	{
		return fundMode;
	}

	public boolean isTaxHidden()
	{
		return taxHidden;
	}

	public Object getOfficeNo()
	{
		return officeNo;
	}

	/** The office phone under the name 032's InvoicePrinter reads (getOfficeNo). */
	public Object getOfficePhone()
	{
		return officeNo;
	}

	public boolean isHrModuleEnabled()
	{
		return hrModuleEnabled;
	}

	public GstRegistration getGstRegistration()
	{
		return gstRegistration;
	}

	public int getCrmStatus()
	{
		return crmStatus;
	}

	/**
	 * isHotelEnabled, isHotelIndustry and isHotelMode each read their own field; none is derived
	 * from another.
	 */
	public boolean isHotelEnabled()
	{
		return hotelEnabled;
	}

	public boolean isRestrictedUser()
	{
		return restrictedUser;
	}

	/**
	 * getWeeklyOffs and getWeeklyOffDays read separate strings; setWeeklyOffs changes only
	 * weeklyOffs.
	 */
	public String getWeeklyOffs()
	{
		return weeklyOffs;
	}

	public double getCostFactor()
	{
		return costFactor;
	}

	public String getCustomerCare()
	{
		return customerCare;
	}

	public boolean isServiceEnabled()
	{
		return serviceEnabled;
	}

	public String getClinicSpecialisation()
	{
		return clinicSpecialisation;
	}

	public boolean isCartEnabled()
	{
		return cartEnabled;
	}

	public boolean isBranchAllocationEnabled()
	{
		return branchAllocationEnabled;
	}

	public boolean isLedgerLinked()
	{
		return ledgerLinked;
	}

	public boolean isJobworkEnabled()
	{
		return jobworkEnabled;
	}

	public String getValidMachines()
	{
		return validMachines;
	}

	/**
	 * isAgentMode and isAgentUser read separate flags.
	 */
	public boolean isAgentMode()
	{
		return agentMode;
	}

	public int getDecimalPlaces()
	{
		return decimalPlaces;
	}

	/**
	 * isCashAccountMode, isCashLedgerMode and isCashCounterMode each read their own flag.
	 */
	public boolean isCashAccountMode()
	{
		return cashAccountMode;
	}

	public boolean isInventoryEnabled()
	{
		return inventoryEnabled;
	}

	public boolean isGstnTrackEnabled()
	{
		return gstnTrackEnabled;
	}

	public int getForm2BSecondPartCount()
	{
		return form2BSecondPartCount;
	}

	public TaxDetails getTaxNumbers()
	{
		return taxNumbers;
	}

	public long getHomeStateId()
	{
		return homeStateId;
	}

	public long getTaxZone()
	{
		return taxZone;
	}

	/**
	 * isAssetsManagementEnabled and isAssetModuleEnabled read separate flags.
	 */
	public boolean isAssetsManagementEnabled()
	{
		return assetsManagementEnabled;
	}

	public int getTaxPrintMode()
	{
		return taxPrintMode;
	}

	public String getCurrency()
	{
		return currency;
	}

	public long getPayrollType()
	{
		return payrollType;
	}

	public Object getBaseCurrencyKey()
	{
		return baseCurrencyKey;
	}

	public boolean isAssetModuleEnabled()
	{
		return assetModuleEnabled;
	}

	public long getDefaultStoreId()
	{
		return defaultStoreId;
	}

	public String getLogoPath()
	{
		return logoPath;
	}

	public String getApiPassword()
	{
		return apiPassword;
	}

	public String getCompanyName()
	{
		return companyName;
	}

	public boolean isWingEnabled()
	{
		return wingEnabled;
	}

	public Object getContactNumber()
	{
		return contactNumber;
	}

	/**
	 * isClinicMode and isClinicEnabled read separate flags.
	 */
	public boolean isClinicMode()
	{
		return clinicMode;
	}

	public boolean isClinicEnabled()
	{
		return clinicEnabled;
	}

	/**
	 * isBranchMode and isBranchEnabled read separate flags.
	 */
	public boolean isBranchMode()
	{
		return branchMode;
	}

	public Object getBarcodePrefix()
	{
		return barcodePrefix;
	}

	public int getSis_id()
	{
		return sis_id;
	}

	public boolean isMultiUser()
	{
		return multiUser;
	}

	/** The company's registration details (CIN ...), = getTaxInfo (017 clinic prints). */
	public TaxDetails getCompany()
	{
		return getTaxInfo();
	}

	/**
	 * Returns taxInfo when set, else taxDetails, which is null until setTaxDetails or loadDetails
	 * runs. Example: taxInfo null and taxDetails D gives D; both null gives null, so getCompany
	 * can also return null.
	 */
	public TaxDetails getTaxInfo()
	{
		// the company's tax details come as taxDetails (loadDetails: one set of details under two names)
		return taxInfo != null ? taxInfo : taxDetails;
	}

	public Object getDailyOutput()
	{
		return dailyOutput;
	}

	public long getComId()
	{
		return comId;
	}

	public String getBaseCurrency()
	{
		return baseCurrency;
	}

	public boolean isOrderConversionEnabled()
	{
		return orderConversionEnabled;
	}

	public boolean isDepartmentMode()
	{
		return departmentMode;
	}

	public TradeLicence getLicence()
	{
		return licence;
	}

	public boolean isDomesticOnly()
	{
		return domesticOnly;
	}

	public boolean isCurrentPriceEnabled()
	{
		return currentPriceEnabled;
	}

	public int getConnectionCount()
	{
		return connectionCount;
	}

	public boolean isUpiEnabled()
	{
		return upiEnabled;
	}

	public Object getUserName()
	{
		return userName;
	}

	public ExportInfo getExportDetails()
	{
		return exportDetails;
	}

	public boolean isShelfConfirmRequired()
	{
		return shelfConfirmRequired;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public long getCreditDays()
	{
		return creditDays;
	}

	public String getStateName()
	{
		return stateName;
	}

	public long getStateCode()
	{
		return stateCode;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * getRegOffice returns the Object regOffice; getRegisteredOffice returns the separate String
	 * set by setRegisteredOffice.
	 */
	public Object getRegOffice()
	{
		return regOffice;
	}

	public boolean isOnlineMode()
	{
		return onlineMode;
	}

	public BigDecimal getProfitMargin()
	{
		return profitMargin;
	}

	public boolean isBalanceDetailEnabled()
	{
		return balanceDetailEnabled;
	}

	public Object getDetails()
	{
		return details;
	}

	public long getCountryCode()
	{
		return countryCode;
	}

	public boolean isWarehouseEnabled()
	{
		return warehouseEnabled;
	}

	public boolean isHeadOffice()
	{
		return headOffice;
	}

	public int getShiftHours()
	{
		return shiftHours;
	}

	public boolean isDmsEnabled()
	{
		return dmsEnabled;
	}

	public int getUnitType()
	{
		return unitType;
	}

	public String getPincode()
	{
		return pincode;
	}

	public long getHo_id()
	{
		return ho_id;
	}

	public boolean isFundEnabled()
	{
		return fundEnabled;
	}

	public String getRegisteredOffice()
	{
		return registeredOffice;
	}

	public Object getAdjustmentMethod()
	{
		return adjustmentMethod;
	}

	public long getLoginId()
	{
		return loginId;
	}

	public boolean isPurchaseEnabled()
	{
		return purchaseEnabled;
	}

	public boolean isHotelIndustry()
	{
		return hotelIndustry;
	}

	public double getRateFactor()
	{
		return rateFactor;
	}

	public Object getBranchName()
	{
		return branchName;
	}

	public boolean isSendSms()
	{
		return sendSms;
	}

	public Object getPlaceOfReceipt()
	{
		return placeOfReceipt;
	}

	public Object getPrefix()
	{
		return prefix;
	}

	public boolean isShowroomEnabled()
	{
		return showroomEnabled;
	}

	public boolean isReturnReminderEnabled()
	{
		return returnReminderEnabled;
	}

	public String getCompanyId()
	{
		return companyId;
	}

	public String getPinCode()
	{
		return pinCode;
	}

	public int getCoordinatorId()
	{
		return coordinatorId;
	}

	public int getShifts()
	{
		return shifts;
	}

	public int getJurisdictionPartyId()
	{
		return jurisdictionPartyId;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public String getStampName()
	{
		return stampName;
	}

	public boolean isSubItemEntry()
	{
		return subItemEntry;
	}

	public boolean isInsuranceEnabled()
	{
		return insuranceEnabled;
	}

	public boolean isAutoCalcEnabled()
	{
		return autoCalcEnabled;
	}

	public boolean isCashLedgerMode()
	{
		return cashLedgerMode;
	}

	public boolean isGstr1Permitted()
	{
		return gstr1Permitted;
	}

	public String getCity()
	{
		return city;
	}

	public boolean isPrintNameEnabled()
	{
		return printNameEnabled;
	}

	public boolean isDefaultDeliveryModeEnabled()
	{
		return defaultDeliveryModeEnabled;
	}

	public boolean isReserviorEnabled()
	{
		return reserviorEnabled;
	}

	public boolean isStartupRequestEnabled()
	{
		return startupRequestEnabled;
	}

	public Object getSourceType()
	{
		return sourceType;
	}

	public Object getFinancialYear()
	{
		return financialYear;
	}

	public String getOldName()
	{
		return oldName;
	}

	public boolean isSalesEnabled()
	{
		return salesEnabled;
	}

	/**
	 * getPhone, getTelephone, getContactNumber, getMobileNumber, getOfficeNumber and getOfficeNo
	 * each read their own field.
	 */
	public Object getPhone()
	{
		return phone;
	}

	public boolean isProductionEnabled()
	{
		return productionEnabled;
	}

	public int getBaseCurrencyId()
	{
		return baseCurrencyId;
	}

	public String getMailLogoPath()
	{
		return mailLogoPath;
	}

	public boolean isCbmEnabled()
	{
		return cbmEnabled;
	}

	public boolean isStateSelected()
	{
		return stateSelected;
	}

	public String getStampPath()
	{
		return stampPath;
	}

	/**
	 * isInsEnabled and isInsuranceEnabled read separate flags.
	 */
	public boolean isInsEnabled()
	{
		return insEnabled;
	}

	public String getWebsite()
	{
		return website;
	}

	public String getCurrencySymbol()
	{
		return currencySymbol;
	}

	public boolean isPmnyEnabled()
	{
		return pmnyEnabled;
	}

	public boolean isQuotationMode()
	{
		return quotationMode;
	}

	public Object getCompanyCurrency()
	{
		return companyCurrency;
	}

	public boolean isHideQty()
	{
		return hideQty;
	}

	public int getPrintMode()
	{
		return printMode;
	}

	public TaxDetails getTaxRegistration()
	{
		return taxRegistration;
	}

	/**
	 * isJewelleryIndustry, isJewelleryEnabled and isJewelleryTradeEnabled read separate flags.
	 */
	public boolean isJewelleryIndustry()
	{
		return jewelleryIndustry;
	}

	public String getDefaultDeliveryMode()
	{
		return defaultDeliveryMode;
	}

	public String getCurrencyCode()
	{
		return currencyCode;
	}

	/**
	 * isManufacturingEnabled and isManufacturing read separate flags.
	 */
	public boolean isManufacturingEnabled()
	{
		return manufacturingEnabled;
	}

	public boolean isCorporateEnabled()
	{
		return corporateEnabled;
	}

	public String getName()
	{
		return name;
	}

	public boolean isActive()
	{
		return active;
	}

	public boolean isQtyHidden()
	{
		return qtyHidden;
	}

	public String getMobilePattern()
	{
		return mobilePattern;
	}

	public boolean isAlternateUnitEnabled()
	{
		return alternateUnitEnabled;
	}

	public int getCompanyType()
	{
		return companyType;
	}

	public CompanyInfo getSettings()
	{
		return settings;
	}

	public String getApiUsername()
	{
		return apiUsername;
	}

	public boolean isJewelleryTradeEnabled()
	{
		return jewelleryTradeEnabled;
	}

	public int getRegionCode()
	{
		return regionCode;
	}

	public Object getBranchCode()
	{
		return branchCode;
	}

	public String getDealsIn()
	{
		return dealsIn;
	}

	public boolean isPayrollEnabled()
	{
		return payrollEnabled;
	}

	public String getTimeZoneId()
	{
		return timeZoneId;
	}

	public boolean isSessionEnabled()
	{
		return sessionEnabled;
	}

	public int getPriceBasis()
	{
		return priceBasis;
	}

	public String getWeeklyOffDays()
	{
		return weeklyOffDays;
	}

	public Object getLegalName()
	{
		return legalName;
	}

	public boolean isStoreEnabled()
	{
		return storeEnabled;
	}

	public boolean isBopEnabled()
	{
		return bopEnabled;
	}

	public String getStation()
	{
		return station;
	}

	/**
	 * getLogo returns an Object field separate from logoPath and mailLogoPath, which have setters.
	 */
	public Object getLogo()
	{
		return logo;
	}

	public boolean isContactCodePrinted()
	{
		return contactCodePrinted;
	}

	/**
	 * getPrintName returns the name string; isPrintNameEnabled reads its own flag and is not
	 * derived from whether a name is set.
	 */
	public String getPrintName()
	{
		return printName;
	}

	public int getPrintLayout()
	{
		return printLayout;
	}

	public boolean isProductCodeLookupEnabled()
	{
		return productCodeLookupEnabled;
	}

	public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}

	public void setDealsIn(String dealsIn)
	{
		this.dealsIn = dealsIn;
	}

	public void setDayCashLimit(BigDecimal dayCashLimit)
	{
		this.dayCashLimit = dayCashLimit;
	}

	public void setMailSender(String mailSender)
	{
		this.mailSender = mailSender;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public void setPincode(String pincode)
	{
		this.pincode = pincode;
	}

	public void setCountryName(String countryName)
	{
		this.countryName = countryName;
	}

	public void setCountryId(long countryId)
	{
		this.countryId = countryId;
	}

	public void setRegisteredOffice(String registeredOffice)
	{
		this.registeredOffice = registeredOffice;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setMobileNumber(String mobileNumber)
	{
		this.mobileNumber = mobileNumber;
	}

	public void setCustomerCare(String customerCare)
	{
		this.customerCare = customerCare;
	}

	public void setShiftHours(int shiftHours)
	{
		this.shiftHours = shiftHours;
	}

	public void setShifts(int shifts)
	{
		this.shifts = shifts;
	}

	public void setOfficeNumber(String officeNumber)
	{
		this.officeNumber = officeNumber;
	}

	public void setProfitMargin(BigDecimal profitMargin)
	{
		this.profitMargin = profitMargin;
	}

	public void setCurrencySymbol(String currencySymbol)
	{
		this.currencySymbol = currencySymbol;
	}

	public void setCurrencyId(Object currencyId)
	{
		this.currencyId = currencyId;
	}

	public void setDecimalPlaces(int decimalPlaces)
	{
		this.decimalPlaces = decimalPlaces;
	}

	public void setInventoryValuation(String inventoryValuation)
	{
		this.inventoryValuation = inventoryValuation;
	}

	public void setStateName(String stateName)
	{
		this.stateName = stateName;
	}

	public void setStateId(long stateId)
	{
		this.stateId = stateId;
	}

	public void setLogoPath(String logoPath)
	{
		this.logoPath = logoPath;
	}

	public void setMailLogoPath(String mailLogoPath)
	{
		this.mailLogoPath = mailLogoPath;
	}

	public void setCreditDays(long creditDays)
	{
		this.creditDays = creditDays;
	}

	public void setTaxDetails(TaxDetails taxDetails)
	{
		this.taxDetails = taxDetails;
	}

	public void setWeeklyOffs(String weeklyOffs)
	{
		this.weeklyOffs = weeklyOffs;
	}

	public void setBreakIn(String breakIn)
	{
		this.breakIn = breakIn;
	}

	public void setValidMachines(String validMachines)
	{
		this.validMachines = validMachines;
	}

	/**
	 * Only writes; this class has no getter for modifyRequest.
	 */
	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setUser(Object user)
	{
		this.user = user;
	}

	public void setLongitude(double longitude)
	{
		this.longitude = longitude;
	}

	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}

	public void setUnitType(int unitType)
	{
		this.unitType = unitType;
	}

	public void setProcessed(boolean processed)
	{
		this.processed = processed;
	}
	/**
	 * batchMode and occupationHandled are flags with both a getter and a setter, so the caller can
	 * switch them per object.
	 */
	public boolean isBatchMode()
	{
		return batchMode;
	}

	public void setBatchMode(boolean batchMode)
	{
		this.batchMode = batchMode;
	}

	public boolean isOccupationHandled()
	{
		return occupationHandled;
	}

	public void setOccupationHandled(boolean occupationHandled)
	{
		this.occupationHandled = occupationHandled;
	}

	public void setTimeZoneId(String timeZoneId)
	{
		this.timeZoneId = timeZoneId;
	}

	/**
	 * Takes any Object; getStartTime returns it unchanged.
	 */
	public void setStartTime(Object startTime)
	{
		this.startTime = startTime;
	}

	/**
	 * companyType and businessType are separate ints; this sets only companyType.
	 */
	public void setCompanyType(int companyType)
	{
		this.companyType = companyType;
	}

	public boolean B()
	{
		return B;
	}

	public boolean H()
	{
		return H;
	}

	public boolean I()
	{
		return I;
	}

	/**
	 * A long, while smsBalance is an int; the two balances are separate and each has its own
	 * setter.
	 */
	public long getMailBalance()
	{
		return mailBalance;
	}

	public int getAccountType()
	{
		return accountType;
	}

	public int l()
	{
		return l;
	}

	public boolean isPremium()
	{
		return premium;
	}

	public void setMailBalance(long mailBalance)
	{
		this.mailBalance = mailBalance;
	}

	/** The first voucher number of each series (series name -> number), sent with a new company. */
	private java.util.Hashtable<String, Long> voucherNumbers;
	private Object currentTime;

	/**
	 * Returns the table itself, not a copy, so a caller's put changes this object's numbers.
	 * Hashtable refuses null keys and values with NullPointerException, so a series cannot map to
	 * a null number.
	 */
	public java.util.Hashtable<String, Long> getVoucherNumbers()
	{
		return voucherNumbers;
	}

	/**
	 * Keeps the caller's table as given; later changes to it show through getVoucherNumbers.
	 */
	public void setVoucherNumbers(java.util.Hashtable<String, Long> voucherNumbers)
	{
		this.voucherNumbers = voucherNumbers;
	}

	public void setSettings(CompanyInfo settings)
	{
		this.settings = settings;
	}

	/**
	 * Getter only; stays null unless deserialized with a value.
	 */
	public Object getCurrentTime()
	{
		return currentTime;
	}

	private boolean salesPersonField;
	private boolean barcodeEnabled;

	/** Whether invoices print the sales person field instead of the salesman name (DocumentPrintHelper). */
	public boolean useSalesPersonField()
	{
		return salesPersonField;
	}

	public void setSalesPersonField(boolean salesPersonField)
	{
		this.salesPersonField = salesPersonField;
	}

	/** Whether the company uses barcode sets (ServerRequests asks for them at start only then). */
	public boolean isBarcodeEnabled()
	{
		return barcodeEnabled;
	}

	public void setBarcodeEnabled(boolean barcodeEnabled)
	{
		this.barcodeEnabled = barcodeEnabled;
	}

	private long ledgerGroupId;

	public long getLedgerGroupId()
	{
		return ledgerGroupId;
	}

	public void setLedgerGroupId(long ledgerGroupId)
	{
		this.ledgerGroupId = ledgerGroupId;
	}

	private boolean locationLabels;

	/** Whether printed invoices label the agent/transport captions as F.O.E./Location. */
	public boolean usesLocationLabels()
	{
		return locationLabels;
	}

	public void setLocationLabels(boolean locationLabels)
	{
		this.locationLabels = locationLabels;
	}
	private int unitMode;
	private boolean backDatedEntryAllowed;
	private boolean hotelMode;
	private boolean restaurantMode;
	private boolean generalContactMode;

	/**
	 * 0 when unset; no constant in this class names its values.
	 */
	public int getUnitMode()
	{
		return unitMode;
	}

	public boolean isBackDatedEntryAllowed()
	{
		return backDatedEntryAllowed;
	}

	public boolean isHotelMode()
	{
		return hotelMode;
	}

	public boolean isRestaurantMode()
	{
		return restaurantMode;
	}

	public boolean isGeneralContactMode()
	{
		return generalContactMode;
	}
	private int smsBalance;

	public int getSmsBalance()
	{
		return smsBalance;
	}

	public void setSmsBalance(int smsBalance)
	{
		this.smsBalance = smsBalance;
	}
	/**
	 * perishableEnabled through singleBillPrint have getters only, so each reads false unless
	 * deserialized as true.
	 */
	private boolean perishableEnabled;
	private boolean headOfficeControlled;
	private boolean dateWiseSeries;
	private boolean dismantleEnabled;
	private boolean singleBillPrint;

	public boolean isPerishableEnabled()
	{
		return perishableEnabled;
	}

	public boolean isHeadOfficeControlled()
	{
		return headOfficeControlled;
	}

	public boolean isDateWiseSeries()
	{
		return dateWiseSeries;
	}

	public boolean isDismantleEnabled()
	{
		return dismantleEnabled;
	}

	public boolean isSingleBillPrint()
	{
		return singleBillPrint;
	}
	/**
	 * smsSignature has no setter here, while smsSenderId below has one; they are separate strings.
	 */
	private String smsSignature;

	public String getSmsSignature()
	{
		return smsSignature;
	}

	// The dealer id of this branch in its head office.
	private long dealerId;

	/**
	 * 0 when no dealer id is set; the field has no setter in this class.
	 */
	public long getDealerId()
	{
		return dealerId;
	}

	private boolean invoiceBilling;

	/**
	 * Has both a getter and a setter, so the caller can switch invoice billing per object.
	 */
	public boolean isInvoiceBilling()
	{
		return invoiceBilling;
	}

	public void setInvoiceBilling(boolean invoiceBilling)
	{
		this.invoiceBilling = invoiceBilling;
	}

	private long vehicleGroupId;

	/** The item group of vehicles in the dismantling module (vehicle lines are told apart by stock number). */
	public long getVehicleGroupId()
	{
		// 0 until setVehicleGroupId runs or a value is deserialized.
		return vehicleGroupId;
	}

	public void setVehicleGroupId(long vehicleGroupId)
	{
		this.vehicleGroupId = vehicleGroupId;
	}

	/** The sender id (header) the company's SMS go out under. */
	private String smsSenderId;

	public String getSmsSenderId()
	{
		return smsSenderId;
	}

	public void setSmsSenderId(String smsSenderId)
	{
		this.smsSenderId = smsSenderId;
	}

	// 004 AppContext: the company reply's status and reconnect time, the branch's module flags, the created users count.
	private int status;
	/**
	 * timeout, like status, has a getter only, so both read 0 unless deserialized with values.
	 */
	private int timeout;
	private boolean pharmacy;
	private boolean saleMessageEnabled;
	private boolean orderEnabled;
	private boolean reminderEnabled;
	private boolean partyReportEnabled;
	private boolean quietMode;
	/**
	 * An int count with a getter only, 0 unless deserialized with a value.
	 */
	private int createdUserCount;

	/** The result code of a company update reply (100 dates refused, 83 applied, 84 refused, 982 invalid token). */
	public int getStatus()
	{
		return status;
	}

	/** Seconds to wait before reconnecting. */
	public int getTimeout()
	{
		return timeout;
	}

	/** = isRestaurantMode (the branch runs the restaurant screens). */
	public boolean isRestEnabled()
	{
		// Reads through isRestaurantMode, so a subclass overriding isRestaurantMode changes this
		// result too.
		return isRestaurantMode();
	}

	public boolean isPharmacy()
	{
		return pharmacy;
	}

	public boolean isSaleMessageEnabled()
	{
		return saleMessageEnabled;
	}

	public boolean isOrderEnabled()
	{
		return orderEnabled;
	}

	public boolean isReminderEnabled()
	{
		return reminderEnabled;
	}

	public boolean isPartyReportEnabled()
	{
		return partyReportEnabled;
	}

	public boolean isQuietMode()
	{
		return quietMode;
	}

	public int getCreatedUserCount()
	{
		return createdUserCount;
	}

	/**
	 * Widens the String into the Object field; passing null clears it.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Stores the String into the Object field details, replacing any earlier value.
	 */
	public void setDetails(String details) {
		this.details = details;
	}

	/** The company's code (ConfigResponse result 8; ClientDataCache.getSessionCode reads it). */
	public void setCode(int code) {
		// Overwrites the int code; the Object companyCode is untouched.
		this.code = code;
	}

	/**
	 * The settings text of the company's configuration reply (ConfigResponse result 8, with
	 * its code, user name and details), as the GST / e-way bill / e-invoice configuration replies
	 * keep theirs (GstConfigMessage.setSettings(String)); the voucher settings are getSettings.
	 */
	private String settingsText;

	/**
	 * Overloads setSettings(CompanyInfo): a String argument lands here and a CompanyInfo in
	 * settings. A bare setSettings(null) matches both and does not compile, so a null must be cast
	 * to one type. No getter in this class reads settingsText.
	 */
	public void setSettings(String settings) {
		this.settingsText = settings;
	}

	/**
	 * Amounts are hidden on the company's forms, as its quantities (qtyHidden) and taxes (taxHidden)
	 * can be: company data the server sends (004 BookConfigPanel hides its amount field, through
	 * AppCache2's SettingsMap.isAmountHidden).
	 */
	private boolean amountHidden;

	public boolean isAmountHidden() {
		return amountHidden;
	}

	public void setAmountHidden(boolean amountHidden) {
		this.amountHidden = amountHidden;
	}

	/** AccountStatement's print option: only the first row is printed for an account of group 269 (no caller shows its name). */
	private boolean t;

	public boolean isSingleVoucherPrint()
	{
		return t;
	}

	/** AccountStatement's print option: a multi-voucher print is sent with one row (no caller shows its name). */
	private boolean C;

	public boolean isSingleRowPrint()
	{
		return C;
	}
}
