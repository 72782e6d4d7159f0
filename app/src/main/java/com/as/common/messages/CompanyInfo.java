/*
 * Carries one company's settings as a large flat record: module switches, the module list and
 * config tables, figure units, focus policies, rate and tax modes, print and display flags,
 * round-off values and many int modes that their readers interpret. Almost every member is a bare
 * getter or setter over its own field, with no checks, so values are kept exactly as set or as
 * they arrived. A few methods derive an answer instead. isEwayBillEnabled scans moduleList, and
 * allowExcessOrderQty tests orderQtyRestriction. Several other names read another field or call
 * another getter, so changing one setting changes every name that reads it.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A company's settings as sent in the client update: the modules the company has enabled,
 * figure units, module and UI settings.
 */
public class CompanyInfo extends Preferences
{
	/**
	 * Java serialization compares this id between the writing and the reading side. Because it
	 * stays at 1L, a field added later reads as null, 0 or false from a stream written without it,
	 * while changing a field's type breaks reading of older streams.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Three order-check switches sit side by side: this one, pendingOrderCheckEnabled on the next
	 * line and orderCheckEnabled further down. Each has its own accessors and none is derived from
	 * another, so setting one leaves the other two as they were. A reader has to pick the flag it
	 * means.
	 */
	private boolean checkExistingOrders;
	private boolean pendingOrderCheckEnabled;

	/**
	 * Module switches, each a plain boolean that is false until set. They are separate from
	 * moduleList: setRestaurantEnabled(true), for instance, adds nothing to that list. A check
	 * that scans moduleList, as isEwayBillEnabled does, therefore agrees with these flags only if
	 * whoever fills the object sets both.
	 */
	private boolean jewelleryEnabled;
	private boolean headOfficeEnabled;
	private boolean jobWorkEnabled;
	private boolean restaurantEnabled;
	private boolean bankerEnabled;
	private boolean agencyEnabled;
	/**
	 * An int whose unit this class does not fix. It is 0 when never set and is passed on
	 * untouched, so any minimum or unit is up to the code that reads it.
	 */
	private int reconnectInterval;
	private String email;
	/**
	 * Three independent figure settings for vouchers, reports and printing. Each has its own
	 * getter and setter, so changing the voucher value moves neither the report value nor the
	 * print value.
	 */
	private int displayFigureInVoucher;
	private int displayFigureInReport;
	private int printFigureIn;
	/**
	 * A raw Hashtable whose keys and values are Objects that readers cast. Hashtable throws
	 * NullPointerException on a put with a null key or value, so whoever fills it has to leave
	 * nulls out. getModuleConfig returns this same table, not a copy, so a put through the
	 * returned table changes the settings for every holder.
	 */
	private Hashtable moduleConfig;
	/**
	 * Entries may be of any type. isEwayBillEnabled compares each entry's toString() after trim,
	 * so the String "16", the Integer 16 and " 16 " all match alike, and a null entry is skipped.
	 */
	private Vector moduleList;
	private boolean accountAcceptInfo;
	private int additionalDiscountOption;
	private int alreadyUsedOption;
	private int amountFigure;
	private boolean autoBundle;
	private boolean autoCashAccept;
	private int barcodeValue;
	private int batchStyle;
	private String branchCode;
	private long branchId;
	private int checkOutOption;
	/**
	 * A BigDecimal that stays null until setCheckRate runs. No zero default is supplied, so
	 * arithmetic on getCheckRate() has to handle null.
	 */
	private BigDecimal checkRate;
	private String companyCity;
	private String companyCode;
	private int consolidateOn;
	private String currencySymbol;
	private boolean currentInvoice;
	private int dateFormatIndex;
	private int dateType;
	private long defaultBookId;
	private int defaultTaxType;
	/**
	 * Returned by getDeletionPassword exactly as stored, with no transformation here. The matching
	 * type, deletionPasswordType, is a separate int with its own setter, and neither value changes
	 * the other.
	 */
	private String deletionPassword;
	private int deletionPasswordType;
	private String devicePass;
	private boolean displayMaxOutput;
	private String encoder;
	private int finalAccFormat;
	private boolean flexOrder;
	private int groupDiscountMode;
	private String groupName;
	private int groupTaxFocusPolicy;
	private String imageFileName;
	private String imagePath;
	private int imageSource;
	private int industryType;
	private int invoicePrintOption;
	private int issueSlipBase;
	private int issueSlipFocusPolicy;
	private boolean itemComment;
	private int itemDisplay;
	private int itemDisplayMode;
	private int itemLabelMode;
	private int jobRateBase;
	private int jobRateFocusPolicy;
	private int labelMode;
	private int lastInvoices;
	private boolean ledgerComment;
	private int ledgerCommentValue;
	private int ledgerDisplay;
	private int ledgerKeyMode;
	private int letterCase;
	/**
	 * One of several separate logo flags: logoEnabled, logoHeader, logoOnly, logoPrinted,
	 * printLogo and showLogo. None is computed from another, so which combination a printout
	 * honours is decided entirely by the code that reads them.
	 */
	private boolean logoEnabled;
	private int lotStyle;
	private boolean mandatoryReceiptBook;
	private boolean markDuplicate;
	private boolean multipleVoucher;
	private String name;
	private int negativeStockOption;
	private int optionalItemAdjustment;
	private int orderConversion;
	private boolean orderDuplicate;
	private int outItemBased;
	private int priceOption;
	private int printFontSize;
	private int printPreview;
	private int purRateBase;
	/**
	 * The round-off values here and saleRoundOff are doubles, so a value such as 0.05 is held as
	 * the nearest binary fraction. BigDecimal.valueOf(0.05) recovers the decimal 0.05, while new
	 * BigDecimal(0.05) shows the long binary expansion.
	 */
	private double purRoundOff;
	private boolean purchaseAccept;
	private int purchaseCosting;
	private int purchaseFocusPolicy;
	private int purchaseOrderConversion;
	private int purchaseOrderFocusPolicy;
	private int purchaseTaxOption;
	private int purchaseTaxType;
	private int referenceMode;
	private int reorderLevelMode;
	/**
	 * A String returned as stored; null when never set.
	 */
	private String replaceZeroWith;
	private int saleCosting;
	private boolean saleDuplicate;
	private int saleFocusPolicy;
	private int saleOrderFocusPolicy;
	private int saleOrderSeries;
	private int saleRateBase;
	private boolean saleReceipt;
	private double saleRoundOff;
	private int saleTaxType;
	private boolean saleWithCollectionBoy;
	private int secondaryPriceOption;
	private int sectionLabelMode;
	private int selectionMode;
	private int serviceSaleSeries;
	private int showInvoiceAs;
	private boolean showInvoiceInfo;
	private boolean showItemCode;
	private boolean showNegativeItems;
	private boolean showOnlyActiveProcess;
	private int showPrintAs;
	private String signPassword;
	private int signPasswordType;
	private String signatureFile;
	private String state;
	private int tableFont;
	private int tableRowHeight;
	private int taxLabelMode;
	private int touchButton;
	private int type;
	private boolean updateOrderOnReturn;
	private String url;
	private int useCityMaster;
	private boolean userAuth;
	private int voucherDisplay;
	private boolean voucherPopup;
	private boolean modifyRequest;
	/**
	 * Another raw Hashtable with the same null rule as moduleConfig. getUiSetting hands out this
	 * table itself, so a reader that puts into it changes what every other holder sees.
	 */
	private Hashtable uiSetting;
	private String companyAddress;
	/**
	 * Both getLogo and getLogoFileName read this field. Nothing in this class assigns it, so its
	 * value is whatever the object arrived with, or null.
	 */
	private String logo;
	/** How debit/credit amounts are shown: 0 "1,500.00 Dr", 1 "Cr 1,500.00" (AdcNumberFormatter.getDrCrAmount style). */
	private int drCrOption;

	public boolean isJewelleryEnabled()
	{
		return jewelleryEnabled;
	}

	public void setJewelleryEnabled(boolean jewelleryEnabled)
	{
		this.jewelleryEnabled = jewelleryEnabled;
	}

	public boolean isHeadOfficeEnabled()
	{
		return headOfficeEnabled;
	}

	public void setHeadOfficeEnabled(boolean headOfficeEnabled)
	{
		this.headOfficeEnabled = headOfficeEnabled;
	}

	public boolean isJobWorkEnabled()
	{
		return jobWorkEnabled;
	}

	public void setJobWorkEnabled(boolean jobWorkEnabled)
	{
		this.jobWorkEnabled = jobWorkEnabled;
	}

	public boolean isRestaurantEnabled()
	{
		return restaurantEnabled;
	}

	public void setRestaurantEnabled(boolean restaurantEnabled)
	{
		this.restaurantEnabled = restaurantEnabled;
	}

	public boolean isBankerEnabled()
	{
		return bankerEnabled;
	}

	public void setBankerEnabled(boolean bankerEnabled)
	{
		this.bankerEnabled = bankerEnabled;
	}

	public boolean isAgencyEnabled()
	{
		return agencyEnabled;
	}

	public void setAgencyEnabled(boolean agencyEnabled)
	{
		this.agencyEnabled = agencyEnabled;
	}

	public int getReconnectInterval()
	{
		return reconnectInterval;
	}

	public void setReconnectInterval(int reconnectInterval)
	{
		this.reconnectInterval = reconnectInterval;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public int getDisplayFigureInVoucher()
	{
		return displayFigureInVoucher;
	}

	public void setDisplayFigureInVoucher(int displayFigureInVoucher)
	{
		this.displayFigureInVoucher = displayFigureInVoucher;
	}

	public int getDisplayFigureInReport()
	{
		return displayFigureInReport;
	}

	public void setDisplayFigureInReport(int displayFigureInReport)
	{
		this.displayFigureInReport = displayFigureInReport;
	}

	public int getPrintFigureIn()
	{
		return printFigureIn;
	}

	public void setPrintFigureIn(int printFigureIn)
	{
		this.printFigureIn = printFigureIn;
	}

	public Hashtable getModuleConfig()
	{
		return moduleConfig;
	}

	public void setModuleConfig(Hashtable moduleConfig)
	{
		this.moduleConfig = moduleConfig;
	}

	/**
	 * Returns the live Vector that isEwayBillEnabled scans. Adding "16" through the returned list
	 * makes isEwayBillEnabled() return true on its next call, and setModuleList(null) makes it
	 * return false.
	 */
	public Vector getModuleList()
	{
		return moduleList;
	}

	public void setModuleList(Vector moduleList)
	{
		this.moduleList = moduleList;
	}

	/** Days back the pending (buddy) sales are fetched at startup; 0 = not fetched. */
	private int pendingSaleDays;
	/** Days back the pending stock receipts are fetched; 0 = not fetched. */
	private int pendingReceiptDays;
	private int dueMonths;
	/**
	 * Null until setDueAmount runs; getDueAmount returns it as stored, with no zero default.
	 */
	private java.math.BigDecimal dueAmount;
	private boolean aliasShown;
	private boolean billToFirst;
	private boolean cashPostingEnabled;
	private boolean cashSaleApproval;
	private boolean chequeBookRequired;
	private boolean collectionBoyRequired;
	/**
	 * duplicateEnabled is independent of saleDuplicate, orderDuplicate and markDuplicate. Each has
	 * its own field, and none is set from another.
	 */
	private boolean duplicateEnabled;
	private boolean extraPagesEnabled;
	private boolean featureEnabled;
	private boolean forStampPrinted;
	private boolean foreignCurrencyEnabled;
	/** The company's exchange rate of its foreign-currency vouchers (with foreignCurrencyEnabled; company settings the server sends). */
	private BigDecimal exchangeRate;
	private boolean groupwise;
	/**
	 * gstEnabled and gstOnly are two separate booleans with no rule linking them, so any of the
	 * four combinations can arrive and readers decide what each means.
	 */
	private boolean gstEnabled;
	private boolean gstOnly;
	private boolean headerHidden;
	private boolean hotelLinked;
	private boolean logoHeader;
	private boolean logoOnly;
	private boolean logoPrinted;
	private boolean multi;
	private boolean narrationEnabled;
	private boolean negativeStockAllowed;
	private boolean newPagePerGroup;
	private boolean optionFlagEnabled;
	private boolean orderCheckEnabled;
	private boolean pageWiseLedger;
	private boolean partyInNarration;
	private boolean prePrinted;
	/**
	 * priceInclusive here and taxInclusive further down are separate fields, each with its own
	 * getter, and neither is computed from the other.
	 */
	private boolean priceInclusive;
	private boolean printCrossTab;
	private boolean printLogo;
	private boolean printModeEnabled;
	private boolean printQuantity;
	private boolean referenceInNarration;
	private boolean remarksShown;
	private boolean sealNeeded;
	private boolean selfiSync;
	/**
	 * separatorDisabled and separatorEnabled on the next line are two independent fields with no
	 * rule tying them. Both may be true or both false, so readers decide which one governs.
	 */
	private boolean separatorDisabled;
	private boolean separatorEnabled;
	private boolean showAccountCode;
	private boolean showBookName;
	private boolean showBranchName;
	private boolean showCatalog;
	private boolean showCounterAccount;
	private boolean showInvoiceNo;
	private boolean showItemDescription;
	private boolean showLabel;
	private boolean showLinkedAccount;
	private boolean showLogo;
	private boolean showNarration;
	private boolean printTranRate;
	private boolean showParticulars;
	private boolean showParty;
	private boolean showPartyDetails;
	private boolean showUnits;
	private boolean sidePanelEnabled;
	private boolean stampEnabled;
	private boolean stockPrintingEnabled;
	private boolean summarizedInvoice;
	private boolean taxInclusive;
	private boolean taxable;
	/**
	 * Fields typed Object, like this one, keep whatever runtime type they arrived with. Their
	 * getters return them uncast, so each caller casts, and a mismatch shows up only as
	 * ClassCastException at that cast.
	 */
	private Object actualRate;
	private Object address;
	private Object adjustmentMethod;
	private String amountCodeMask;
	private int appMode;
	private int authType;
	private java.math.BigDecimal balance;
	private int barcodeLayout;
	private int barcodeMode;
	private int businessType;
	private Object city;
	private int companyId;
	private Object companyName;
	private int companyType;
	private int consolidationMode;
	/**
	 * A raw Vector returned by getContacts as the live list, not a copy; null when unset.
	 */
	private java.util.Vector contacts;
	/**
	 * The Date fields here (createdDate, dueDate, today, validUpto) hold java.util.Date, which is
	 * mutable. Their getters return the stored object, so calling setTime on a returned Date
	 * changes these settings for every holder.
	 */
	private java.util.Date createdDate;
	private Object crm;
	private int currency;
	private int dateFormat;
	private int dateTimeFormat;
	private int dateTimeMode;
	private Object defaultLedgerCode;
	private java.math.BigDecimal defaultTaxRate;
	private String discountMask;
	private Object discountMode;
	private java.util.Date dueDate;
	private int entryLayout;
	private int entryLayoutType;
	private int entryType;
	private int expiryMode;
	private long flagId;
	private Object flagValue;
	private int focusMode;
	private Object fy_from_date;
	private int grace;
	private Object groupCompanyId;
	private Object groupDiscount;
	private int groupId;
	private int groupingMode;
	private int ho_id;
	private Object imageDirectory;
	private Object imageFolder;
	private int invoiceMode;
	private int invoiceType;
	private int itemCodeMode;
	private Object itemCodeOption;
	/**
	 * Primitive doubles, 0.0 when unset, so a position of exactly 0,0 cannot be told apart from
	 * one that was never given.
	 */
	private double latitude;
	private int ledgerListMode;
	private double longitude;
	private int maxRecords;
	private int mergeSameItems;
	private java.math.BigDecimal mmc;
	private long mode;
	private java.math.BigDecimal monthly;
	private int nameFormat;
	private Object nextCall;
	private java.math.BigDecimal oldBalance;
	private Object oldName;
	private int orderMatchMode;
	private int orderMergeMode;
	/**
	 * Read directly by getOrderQtyRestriction and through allowExcessOrderQty. Nothing in this
	 * class assigns it, so it keeps the value the object arrived with, 0 by default.
	 */
	private int orderQtyRestriction;
	private int packMode;
	private int packageId;
	private int payMax;
	private Object payMin;
	private int period;
	private Object photoFolder;
	private Object picturePath;
	private Object pool;
	private int printTimeFormat;
	private int professional;
	private int purchaseLayout;
	private int purchaseRate;
	private int quantityMode;
	private int rateMode;
	private int rateOption;
	private Object rateSetting;
	private Object rateSource;
	private int referenceDisplayMode;
	private int remarkMode;
	private Object reportTerms;
	private int reportType;
	private Object revision;
	/**
	 * roundOff is a long, while roundOffLimit and roundOffStep are doubles. The three are stored
	 * and returned separately; nothing here combines them into a rounded amount.
	 */
	private long roundOff;
	private double roundOffLimit;
	private double roundOffStep;
	private int roundingDigits;
	private int roundingMode;
	private int saleRate;
	private Object salesMan;
	private Object separator;
	private int seriesType;
	private Object settingsVersion;
	private int stickerLayout;
	private int stockSystem;
	private Object tag;
	/**
	 * The tax ints from taxEditMode to taxType, together with defaultTaxType, saleTaxType and
	 * purchaseTaxType above, are separate fields. None derives from another, and each defaults to
	 * 0.
	 */
	private int taxEditMode;
	private int taxMode;
	private int taxModifyMode;
	private int taxPolicy;
	private int taxSchemeType;
	private int taxSource;
	private int taxType;
	private Object timeFormat;
	private java.util.Date today;
	private int users;
	private java.util.Date validUpto;
	private int viewMode;
	private int voucherRateMode;

	/** Entry form layout setting (FocusOrderPolicy picks the focus order by it). */
	private int voucherType;

	public int getVoucherType()
	{
		return voucherType;
	}

	public void setVoucherType(int voucherType)
	{
		this.voucherType = voucherType;
	}

	/** Entry form layout setting (FocusOrderPolicy picks the focus order by it). */
	private int inputMode;

	public int getInputMode()
	{
		return inputMode;
	}

	public void setInputMode(int inputMode)
	{
		this.inputMode = inputMode;
	}

	/** Entry form layout setting (FocusOrderPolicy picks the focus order by it). */
	private int issueMode;

	public int getIssueMode()
	{
		return issueMode;
	}

	public void setIssueMode(int issueMode)
	{
		this.issueMode = issueMode;
	}

	/** Entry form layout setting (FocusOrderPolicy picks the focus order by it). */
	private int processMode;
	/**
	 * entryMode and saleMode have only getters (getEntryMode, getSaleMode further down) and are 0
	 * unless the object arrives with them set.
	 */
	private int entryMode;
	private int saleMode;

	public int getProcessMode()
	{
		return processMode;
	}

	public void setProcessMode(int processMode)
	{
		this.processMode = processMode;
	}

	public int getPendingSaleDays()
	{
		return pendingSaleDays;
	}

	public void setPendingSaleDays(int pendingSaleDays)
	{
		this.pendingSaleDays = pendingSaleDays;
	}

	public int getPendingReceiptDays()
	{
		return pendingReceiptDays;
	}

	public void setPendingReceiptDays(int pendingReceiptDays)
	{
		this.pendingReceiptDays = pendingReceiptDays;
	}

	public Hashtable getUiSetting()
	{
		return uiSetting;
	}

	public void setUiSetting(Hashtable uiSetting)
	{
		this.uiSetting = uiSetting;
	}

	/**
	 * The getters from here on return fields exactly as stored. Ints are 0, booleans false, and
	 * Strings, BigDecimals and other objects null when never set.
	 */
	public boolean isAccountAcceptInfo()
	{
		return accountAcceptInfo;
	}

	public int getAdditionalDiscountOption()
	{
		return additionalDiscountOption;
	}

	public int getAlreadyUsedOption()
	{
		return alreadyUsedOption;
	}

	public int getAmountFigure()
	{
		return amountFigure;
	}

	public boolean isAutoBundle()
	{
		return autoBundle;
	}

	public boolean isAutoCashAccept()
	{
		return autoCashAccept;
	}

	public int getBarcodeValue()
	{
		return barcodeValue;
	}

	public int getBatchStyle()
	{
		return batchStyle;
	}

	public String getBranchCode()
	{
		return branchCode;
	}

	/**
	 * A long that is 0 when unset, so a branch id of 0 cannot be told apart from no branch id.
	 */
	public long getBranchId()
	{
		return branchId;
	}

	public int getCheckOutOption()
	{
		return checkOutOption;
	}

	public BigDecimal getCheckRate()
	{
		return checkRate;
	}

	public String getCompanyCity()
	{
		return companyCity;
	}

	public String getCompanyCode()
	{
		return companyCode;
	}

	public int getConsolidateOn()
	{
		return consolidateOn;
	}

	public String getCurrencySymbol()
	{
		return currencySymbol;
	}

	public boolean isCurrentInvoice()
	{
		return currentInvoice;
	}

	public int getDateFormatIndex()
	{
		return dateFormatIndex;
	}

	public int getDateType()
	{
		return dateType;
	}

	public long getDefaultBookId()
	{
		return defaultBookId;
	}

	public int getDefaultTaxType()
	{
		return defaultTaxType;
	}

	public String getDeletionPassword()
	{
		return deletionPassword;
	}

	public int getDeletionPasswordType()
	{
		return deletionPasswordType;
	}

	public String getDevicePass()
	{
		return devicePass;
	}

	public boolean isDisplayMaxOutput()
	{
		return displayMaxOutput;
	}

	public String getEncoder()
	{
		return encoder;
	}

	public int getFinalAccFormat()
	{
		return finalAccFormat;
	}

	public boolean isFlexOrder()
	{
		return flexOrder;
	}

	public int getGroupDiscountMode()
	{
		return groupDiscountMode;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public int getGroupTaxFocusPolicy()
	{
		return groupTaxFocusPolicy;
	}

	public String getImageFileName()
	{
		return imageFileName;
	}

	/** The folder of the company's logo (its image path). */
	public String getLogoDirectory()
	{
		// Reads imagePath, the field getImagePath also returns. After setImagePath("img"), both
		// getLogoDirectory() and getImagePath() return "img".
		return imagePath;
	}

	/** The file name of the company's logo. */
	public String getLogoFileName()
	{
		// Reads logo, not imageFileName. setImageFileName therefore changes only getImageFileName,
		// and this call keeps returning the logo field.
		return logo;
	}

	public String getImagePath()
	{
		return imagePath;
	}

	public int getImageSource()
	{
		return imageSource;
	}

	public int getIndustryType()
	{
		return industryType;
	}

	public int getInvoicePrintOption()
	{
		return invoicePrintOption;
	}

	public int getIssueSlipBase()
	{
		return issueSlipBase;
	}

	public int getIssueSlipFocusPolicy()
	{
		return issueSlipFocusPolicy;
	}

	public boolean isItemComment()
	{
		return itemComment;
	}

	public int getItemDisplay()
	{
		return itemDisplay;
	}

	public int getItemDisplayMode()
	{
		return itemDisplayMode;
	}

	public int getItemLabelMode()
	{
		return itemLabelMode;
	}

	public int getJobRateBase()
	{
		return jobRateBase;
	}

	public int getJobRateFocusPolicy()
	{
		return jobRateFocusPolicy;
	}

	public int getLabelMode()
	{
		return labelMode;
	}

	public int getLastInvoices()
	{
		return lastInvoices;
	}

	public boolean isLedgerComment()
	{
		return ledgerComment;
	}

	public int getLedgerCommentValue()
	{
		return ledgerCommentValue;
	}

	public int getLedgerDisplay()
	{
		return ledgerDisplay;
	}

	public int getLedgerKeyMode()
	{
		return ledgerKeyMode;
	}

	public int getLetterCase()
	{
		return letterCase;
	}

	public boolean isLogoEnabled()
	{
		return logoEnabled;
	}

	public int getLotStyle()
	{
		return lotStyle;
	}

	public boolean isMandatoryReceiptBook()
	{
		return mandatoryReceiptBook;
	}

	public boolean isMarkDuplicate()
	{
		return markDuplicate;
	}

	public boolean isMultipleVoucher()
	{
		return multipleVoucher;
	}

	/**
	 * name is a String separate from companyName, the Object that getCompanyName returns. This
	 * class does not keep the two in step.
	 */
	public String getName()
	{
		return name;
	}

	public int getNegativeStockOption()
	{
		return negativeStockOption;
	}

	public int getOptionalItemAdjustment()
	{
		return optionalItemAdjustment;
	}

	public int getOrderConversion()
	{
		return orderConversion;
	}

	public boolean isOrderDuplicate()
	{
		return orderDuplicate;
	}

	public int getOutItemBased()
	{
		return outItemBased;
	}

	public int getPriceOption()
	{
		return priceOption;
	}

	public int getPrintFontSize()
	{
		return printFontSize;
	}

	public int getPrintPreview()
	{
		return printPreview;
	}

	public int getPurRateBase()
	{
		return purRateBase;
	}

	public double getPurRoundOff()
	{
		return purRoundOff;
	}

	public boolean isPurchaseAccept()
	{
		return purchaseAccept;
	}

	public int getPurchaseCosting()
	{
		return purchaseCosting;
	}

	public int getPurchaseFocusPolicy()
	{
		return purchaseFocusPolicy;
	}

	public int getPurchaseOrderConversion()
	{
		return purchaseOrderConversion;
	}

	public int getPurchaseOrderFocusPolicy()
	{
		return purchaseOrderFocusPolicy;
	}

	public int getPurchaseTaxOption()
	{
		return purchaseTaxOption;
	}

	public int getPurchaseTaxType()
	{
		return purchaseTaxType;
	}

	public int getReferenceMode()
	{
		return referenceMode;
	}

	public int getReorderLevelMode()
	{
		return reorderLevelMode;
	}

	public String getReplaceZeroWith()
	{
		return replaceZeroWith;
	}

	public int getSaleCosting()
	{
		return saleCosting;
	}

	public boolean isSaleDuplicate()
	{
		return saleDuplicate;
	}

	public int getSaleFocusPolicy()
	{
		return saleFocusPolicy;
	}

	public int getSaleOrderFocusPolicy()
	{
		return saleOrderFocusPolicy;
	}

	public int getSaleOrderSeries()
	{
		return saleOrderSeries;
	}

	public int getSaleRateBase()
	{
		return saleRateBase;
	}

	public boolean isSaleReceipt()
	{
		return saleReceipt;
	}

	public double getSaleRoundOff()
	{
		return saleRoundOff;
	}

	public int getSaleTaxType()
	{
		return saleTaxType;
	}

	public boolean isSaleWithCollectionBoy()
	{
		return saleWithCollectionBoy;
	}

	public int getSecondaryPriceOption()
	{
		return secondaryPriceOption;
	}

	public int getSectionLabelMode()
	{
		return sectionLabelMode;
	}

	public int getSelectionMode()
	{
		return selectionMode;
	}

	public int getServiceSaleSeries()
	{
		return serviceSaleSeries;
	}

	public int getShowInvoiceAs()
	{
		return showInvoiceAs;
	}

	public boolean isShowInvoiceInfo()
	{
		return showInvoiceInfo;
	}

	public boolean isShowItemCode()
	{
		return showItemCode;
	}

	public boolean isShowNegativeItems()
	{
		return showNegativeItems;
	}

	public boolean isShowOnlyActiveProcess()
	{
		return showOnlyActiveProcess;
	}

	public int getShowPrintAs()
	{
		return showPrintAs;
	}

	public String getSignPassword()
	{
		return signPassword;
	}

	public int getSignPasswordType()
	{
		return signPasswordType;
	}

	public String getSignatureFile()
	{
		return signatureFile;
	}

	public String getState()
	{
		return state;
	}

	public int getTableFont()
	{
		return tableFont;
	}

	public int getTableRowHeight()
	{
		return tableRowHeight;
	}

	public int getTaxLabelMode()
	{
		return taxLabelMode;
	}

	public int getTouchButton()
	{
		return touchButton;
	}

	public int getType()
	{
		return type;
	}

	public boolean isUpdateOrderOnReturn()
	{
		return updateOrderOnReturn;
	}

	public String getUrl()
	{
		return url;
	}

	public int getUseCityMaster()
	{
		return useCityMaster;
	}

	public boolean isUserAuth()
	{
		return userAuth;
	}

	public int getVoucherDisplay()
	{
		return voucherDisplay;
	}

	public boolean isVoucherPopup()
	{
		return voucherPopup;
	}

	/**
	 * The setters from here store the argument as given, with no range, null or consistency check.
	 * An int mode no reader expects, or a null String, is kept and comes back unchanged from the
	 * matching getter.
	 */
	public void setAccountAcceptInfo(boolean accountAcceptInfo)
	{
		this.accountAcceptInfo = accountAcceptInfo;
	}

	public void setAlreadyUsedOption(int alreadyUsedOption)
	{
		this.alreadyUsedOption = alreadyUsedOption;
	}

	public void setAutoBundle(boolean autoBundle)
	{
		this.autoBundle = autoBundle;
	}

	public void setAutoCashAccept(boolean autoCashAccept)
	{
		this.autoCashAccept = autoCashAccept;
	}

	public void setBarcodeValue(int barcodeValue)
	{
		this.barcodeValue = barcodeValue;
	}

	public void setBatchStyle(int batchStyle)
	{
		this.batchStyle = batchStyle;
	}

	public void setCheckOutOption(int checkOutOption)
	{
		this.checkOutOption = checkOutOption;
	}

	public void setDateType(int dateType)
	{
		this.dateType = dateType;
	}

	public void setCheckRate(BigDecimal checkRate)
	{
		this.checkRate = checkRate;
	}

	public void setConsolidateOn(int consolidateOn)
	{
		this.consolidateOn = consolidateOn;
	}

	public void setCurrentInvoice(boolean currentInvoice)
	{
		this.currentInvoice = currentInvoice;
	}

	public void setDefaultBookId(long defaultBookId)
	{
		this.defaultBookId = defaultBookId;
	}

	public void setDeletionPassword(String deletionPassword)
	{
		this.deletionPassword = deletionPassword;
	}

	public void setDevicePass(String devicePass)
	{
		this.devicePass = devicePass;
	}

	public void setDisplayMaxOutput(boolean displayMaxOutput)
	{
		this.displayMaxOutput = displayMaxOutput;
	}

	public void setEncoder(String encoder)
	{
		this.encoder = encoder;
	}

	public void setFinalAccFormat(int finalAccFormat)
	{
		this.finalAccFormat = finalAccFormat;
	}

	public void setFlexOrder(boolean flexOrder)
	{
		this.flexOrder = flexOrder;
	}

	public void setGroupDiscountMode(int groupDiscountMode)
	{
		this.groupDiscountMode = groupDiscountMode;
	}

	public void setImageFileName(String imageFileName)
	{
		this.imageFileName = imageFileName;
	}

	public void setImagePath(String imagePath)
	{
		this.imagePath = imagePath;
	}

	public void setImageSource(int imageSource)
	{
		this.imageSource = imageSource;
	}

	public void setItemComment(boolean itemComment)
	{
		this.itemComment = itemComment;
	}

	public void setItemDisplay(int itemDisplay)
	{
		this.itemDisplay = itemDisplay;
	}

	public void setJobRateBase(int jobRateBase)
	{
		this.jobRateBase = jobRateBase;
	}

	public void setLastInvoices(int lastInvoices)
	{
		this.lastInvoices = lastInvoices;
	}

	public void setLedgerComment(boolean ledgerComment)
	{
		this.ledgerComment = ledgerComment;
	}

	public void setLedgerCommentValue(int ledgerCommentValue)
	{
		this.ledgerCommentValue = ledgerCommentValue;
	}

	public void setLetterCase(int letterCase)
	{
		this.letterCase = letterCase;
	}

	public void setLotStyle(int lotStyle)
	{
		this.lotStyle = lotStyle;
	}

	public void setMandatoryReceiptBook(boolean mandatoryReceiptBook)
	{
		this.mandatoryReceiptBook = mandatoryReceiptBook;
	}

	public void setMarkDuplicate(boolean markDuplicate)
	{
		this.markDuplicate = markDuplicate;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setMultipleVoucher(boolean multipleVoucher)
	{
		this.multipleVoucher = multipleVoucher;
	}

	public void setNegativeStockOption(int negativeStockOption)
	{
		this.negativeStockOption = negativeStockOption;
	}

	public void setOptionalItemAdjustment(int optionalItemAdjustment)
	{
		this.optionalItemAdjustment = optionalItemAdjustment;
	}

	public void setOrderConversion(int orderConversion)
	{
		this.orderConversion = orderConversion;
	}

	public void setOrderDuplicate(boolean orderDuplicate)
	{
		this.orderDuplicate = orderDuplicate;
	}

	public void setOutItemBased(int outItemBased)
	{
		this.outItemBased = outItemBased;
	}

	public void setPrintFontSize(int printFontSize)
	{
		this.printFontSize = printFontSize;
	}

	public void setPrintPreview(int printPreview)
	{
		this.printPreview = printPreview;
	}

	public void setPurRateBase(int purRateBase)
	{
		this.purRateBase = purRateBase;
	}

	public void setPurchaseAccept(boolean purchaseAccept)
	{
		this.purchaseAccept = purchaseAccept;
	}

	public void setPurchaseCosting(int purchaseCosting)
	{
		this.purchaseCosting = purchaseCosting;
	}

	public void setPurchaseOrderConversion(int purchaseOrderConversion)
	{
		this.purchaseOrderConversion = purchaseOrderConversion;
	}

	public void setReorderLevelMode(int reorderLevelMode)
	{
		this.reorderLevelMode = reorderLevelMode;
	}

	public void setReplaceZeroWith(String replaceZeroWith)
	{
		this.replaceZeroWith = replaceZeroWith;
	}

	public void setSaleCosting(int saleCosting)
	{
		this.saleCosting = saleCosting;
	}

	public void setSaleDuplicate(boolean saleDuplicate)
	{
		this.saleDuplicate = saleDuplicate;
	}

	public void setSaleRateBase(int saleRateBase)
	{
		this.saleRateBase = saleRateBase;
	}

	public void setSaleReceipt(boolean saleReceipt)
	{
		this.saleReceipt = saleReceipt;
	}

	public void setSaleWithCollectionBoy(boolean saleWithCollectionBoy)
	{
		this.saleWithCollectionBoy = saleWithCollectionBoy;
	}

	public void setShowInvoiceAs(int showInvoiceAs)
	{
		this.showInvoiceAs = showInvoiceAs;
	}

	public void setShowInvoiceInfo(boolean showInvoiceInfo)
	{
		this.showInvoiceInfo = showInvoiceInfo;
	}

	public void setShowNegativeItems(boolean showNegativeItems)
	{
		this.showNegativeItems = showNegativeItems;
	}

	public void setShowOnlyActiveProcess(boolean showOnlyActiveProcess)
	{
		this.showOnlyActiveProcess = showOnlyActiveProcess;
	}

	public void setShowPrintAs(int showPrintAs)
	{
		this.showPrintAs = showPrintAs;
	}

	public void setSignPassword(String signPassword)
	{
		this.signPassword = signPassword;
	}

	public void setSignatureFile(String signatureFile)
	{
		this.signatureFile = signatureFile;
	}

	public void setTableFont(int tableFont)
	{
		this.tableFont = tableFont;
	}

	public void setTableRowHeight(int tableRowHeight)
	{
		this.tableRowHeight = tableRowHeight;
	}

	public void setTouchButton(int touchButton)
	{
		this.touchButton = touchButton;
	}

	public void setUpdateOrderOnReturn(boolean updateOrderOnReturn)
	{
		this.updateOrderOnReturn = updateOrderOnReturn;
	}

	public void setUseCityMaster(int useCityMaster)
	{
		this.useCityMaster = useCityMaster;
	}

	public void setUserAuth(boolean userAuth)
	{
		this.userAuth = userAuth;
	}

	public void setVoucherDisplay(int voucherDisplay)
	{
		this.voucherDisplay = voucherDisplay;
	}

	public void setVoucherPopup(boolean voucherPopup)
	{
		this.voucherPopup = voucherPopup;
	}

	public void setDeletionPasswordType(int deletionPasswordType)
	{
		this.deletionPasswordType = deletionPasswordType;
	}

	public void setIssueSlipBase(int issueSlipBase)
	{
		this.issueSlipBase = issueSlipBase;
	}

	public void setLedgerDisplay(int ledgerDisplay)
	{
		this.ledgerDisplay = ledgerDisplay;
	}

	public void setPurchaseTaxType(int purchaseTaxType)
	{
		this.purchaseTaxType = purchaseTaxType;
	}

	public void setSaleTaxType(int saleTaxType)
	{
		this.saleTaxType = saleTaxType;
	}

	public void setSignPasswordType(int signPasswordType)
	{
		this.signPasswordType = signPasswordType;
	}

	public void setInvoicePrintOption(int invoicePrintOption)
	{
		this.invoicePrintOption = invoicePrintOption;
	}

	/**
	 * companyAddress, a String, and address, an Object read by getAddress, are separate fields.
	 * Each getter returns only its own field.
	 */
	public String getCompanyAddress()
	{
		return companyAddress;
	}

	public String getLogo()
	{
		return logo;
	}

	public int getDrCrOption()
	{
		return drCrOption;
	}

	public void setDrCrOption(int drCrOption)
	{
		this.drCrOption = drCrOption;
	}

	/** Same value as getDrCrOption (022's amount renderer reads it under this name). */
	public int getAmountStyle()
	{
		// Reads drCrOption directly, so after setDrCrOption(1) both getDrCrOption() and
		// getAmountStyle() return 1. There is no second field to keep in step.
		return drCrOption;
	}

	public void setDueMonths(int dueMonths)
	{
		this.dueMonths = dueMonths;
	}

	public void setDueAmount(java.math.BigDecimal dueAmount)
	{
		this.dueAmount = dueAmount;
	}

	public boolean isAliasShown()
	{
		return aliasShown;
	}

	public boolean isBillToFirst()
	{
		return billToFirst;
	}

	public boolean isCashPostingEnabled()
	{
		return cashPostingEnabled;
	}

	public boolean isCashSaleApproval()
	{
		return cashSaleApproval;
	}

	public boolean isChequeBookRequired()
	{
		return chequeBookRequired;
	}

	public boolean isCollectionBoyRequired()
	{
		return collectionBoyRequired;
	}

	public boolean isDuplicateEnabled()
	{
		return duplicateEnabled;
	}

	public boolean isExtraPagesEnabled()
	{
		return extraPagesEnabled;
	}

	public boolean isFeatureEnabled()
	{
		return featureEnabled;
	}

	public boolean isForStampPrinted()
	{
		return forStampPrinted;
	}

	public boolean isForeignCurrencyEnabled()
	{
		return foreignCurrencyEnabled;
	}

	public boolean isGroupwise()
	{
		return groupwise;
	}

	public boolean isGstEnabled()
	{
		return gstEnabled;
	}

	public boolean isGstOnly()
	{
		return gstOnly;
	}

	public boolean isHeaderHidden()
	{
		return headerHidden;
	}

	public boolean isHotelLinked()
	{
		return hotelLinked;
	}

	public boolean isLogoHeader()
	{
		return logoHeader;
	}

	public boolean isLogoOnly()
	{
		return logoOnly;
	}

	public boolean isLogoPrinted()
	{
		return logoPrinted;
	}

	public boolean isMulti()
	{
		return multi;
	}

	public boolean isNarrationEnabled()
	{
		return narrationEnabled;
	}

	public boolean isNegativeStockAllowed()
	{
		return negativeStockAllowed;
	}

	public boolean isNewPagePerGroup()
	{
		return newPagePerGroup;
	}

	public boolean isOptionFlagEnabled()
	{
		return optionFlagEnabled;
	}

	public boolean isOrderCheckEnabled()
	{
		return orderCheckEnabled;
	}

	public boolean isPageWiseLedger()
	{
		return pageWiseLedger;
	}

	public boolean isPartyInNarration()
	{
		return partyInNarration;
	}

	public boolean isPrePrinted()
	{
		return prePrinted;
	}

	public boolean isPriceInclusive()
	{
		return priceInclusive;
	}

	public boolean isPrintCrossTab()
	{
		return printCrossTab;
	}

	public boolean isPrintLogo()
	{
		return printLogo;
	}

	public boolean isPrintModeEnabled()
	{
		return printModeEnabled;
	}

	public boolean isPrintQuantity()
	{
		return printQuantity;
	}

	public boolean isReferenceInNarration()
	{
		return referenceInNarration;
	}

	public boolean isRemarksShown()
	{
		return remarksShown;
	}

	public boolean isSealNeeded()
	{
		return sealNeeded;
	}

	public boolean isSelfiSync()
	{
		return selfiSync;
	}

	public boolean isSeparatorDisabled()
	{
		return separatorDisabled;
	}

	public boolean isSeparatorEnabled()
	{
		return separatorEnabled;
	}

	public boolean isShowAccountCode()
	{
		return showAccountCode;
	}

	public boolean isShowBookName()
	{
		return showBookName;
	}

	public boolean isShowBranchName()
	{
		return showBranchName;
	}

	public boolean isShowCatalog()
	{
		return showCatalog;
	}

	public boolean isShowCounterAccount()
	{
		return showCounterAccount;
	}

	public boolean isShowInvoiceNo()
	{
		return showInvoiceNo;
	}

	public boolean isShowItemDescription()
	{
		return showItemDescription;
	}

	public boolean isShowLabel()
	{
		return showLabel;
	}

	public boolean isShowLinkedAccount()
	{
		return showLinkedAccount;
	}

	public boolean isShowLogo()
	{
		return showLogo;
	}

	public boolean isShowNarration()
	{
		return showNarration;
	}

	/** Whether item lists print the items' transaction rate. */
	public boolean getPrintTranRate()
	{
		// A boolean read through a get-named method; JavaBeans introspection accepts that form for
		// booleans, so the property is still seen as printTranRate, paired with setPrintTranRate.
		return printTranRate;
	}

	public void setPrintTranRate(boolean printTranRate)
	{
		this.printTranRate = printTranRate;
	}

	public boolean isShowParticulars()
	{
		return showParticulars;
	}

	public boolean isShowParty()
	{
		return showParty;
	}

	public boolean isShowPartyDetails()
	{
		return showPartyDetails;
	}

	public boolean isShowUnits()
	{
		return showUnits;
	}

	public boolean isSidePanelEnabled()
	{
		return sidePanelEnabled;
	}

	public boolean isStampEnabled()
	{
		return stampEnabled;
	}

	public boolean isStockPrintingEnabled()
	{
		return stockPrintingEnabled;
	}

	public boolean isSummarizedInvoice()
	{
		return summarizedInvoice;
	}

	public boolean isTaxInclusive()
	{
		return taxInclusive;
	}

	public boolean isTaxable()
	{
		return taxable;
	}

	public Object getActualRate()
	{
		return actualRate;
	}

	public Object getAddress()
	{
		return address;
	}

	public Object getAdjustmentMethod()
	{
		return adjustmentMethod;
	}

	public String getAmountCodeMask()
	{
		return amountCodeMask;
	}

	public int getAppMode()
	{
		return appMode;
	}

	public int getAuthType()
	{
		return authType;
	}

	public java.math.BigDecimal getBalance()
	{
		return balance;
	}

	public int getBarcodeLayout()
	{
		return barcodeLayout;
	}

	public int getBarcodeMode()
	{
		return barcodeMode;
	}

	public int getBusinessType()
	{
		return businessType;
	}

	public Object getCity()
	{
		return city;
	}

	public int getCompanyId()
	{
		return companyId;
	}

	public Object getCompanyName()
	{
		return companyName;
	}

	public int getCompanyType()
	{
		return companyType;
	}

	public int getConsolidationMode()
	{
		return consolidationMode;
	}

	public java.util.Vector getContacts()
	{
		return contacts;
	}

	public java.util.Date getCreatedDate()
	{
		return createdDate;
	}

	public Object getCrm()
	{
		return crm;
	}

	public int getCurrency()
	{
		return currency;
	}

	public int getDateFormat()
	{
		return dateFormat;
	}

	public int getDateTimeFormat()
	{
		return dateTimeFormat;
	}

	public int getDateTimeMode()
	{
		return dateTimeMode;
	}

	public Object getDefaultLedgerCode()
	{
		return defaultLedgerCode;
	}

	public java.math.BigDecimal getDefaultTaxRate()
	{
		return defaultTaxRate;
	}

	public String getDiscountMask()
	{
		return discountMask;
	}

	public Object getDiscountMode()
	{
		return discountMode;
	}

	public java.util.Date getDueDate()
	{
		return dueDate;
	}

	public int getEntryLayout()
	{
		return entryLayout;
	}

	public int getEntryLayoutType()
	{
		return entryLayoutType;
	}

	public int getEntryType()
	{
		return entryType;
	}

	public int getExpiryMode()
	{
		return expiryMode;
	}

	public long getFlagId()
	{
		return flagId;
	}

	public Object getFlagValue()
	{
		return flagValue;
	}

	public int getFocusMode()
	{
		return focusMode;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public int getGrace()
	{
		return grace;
	}

	public Object getGroupCompanyId()
	{
		return groupCompanyId;
	}

	public Object getGroupDiscount()
	{
		return groupDiscount;
	}

	public int getGroupId()
	{
		return groupId;
	}

	public int getGroupingMode()
	{
		return groupingMode;
	}

	public int getHo_id()
	{
		return ho_id;
	}

	public Object getImageDirectory()
	{
		return imageDirectory;
	}

	public Object getImageFolder()
	{
		return imageFolder;
	}

	public int getInvoiceMode()
	{
		return invoiceMode;
	}

	public int getInvoiceType()
	{
		return invoiceType;
	}

	public int getItemCodeMode()
	{
		return itemCodeMode;
	}

	public Object getItemCodeOption()
	{
		return itemCodeOption;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public int getLedgerListMode()
	{
		return ledgerListMode;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public int getMaxRecords()
	{
		return maxRecords;
	}

	public int getMergeSameItems()
	{
		return mergeSameItems;
	}

	public java.math.BigDecimal getMmc()
	{
		return mmc;
	}

	public long getMode()
	{
		return mode;
	}

	public java.math.BigDecimal getMonthly()
	{
		return monthly;
	}

	public int getNameFormat()
	{
		return nameFormat;
	}

	public Object getNextCall()
	{
		return nextCall;
	}

	public java.math.BigDecimal getOldBalance()
	{
		return oldBalance;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public int getOrderMatchMode()
	{
		return orderMatchMode;
	}

	public int getOrderMergeMode()
	{
		return orderMergeMode;
	}

	public int getOrderQtyRestriction()
	{
		return orderQtyRestriction;
	}

	/** Quantities beyond the order's balance may be taken unless the order-quantity restriction stops them (mode 2). */
	public boolean allowExcessOrderQty()
	{
		// Example: orderQtyRestriction 0 or 1 gives true and 2 gives false. The field defaults to
		// 0, so a company whose settings never set it allows excess quantity.
		return orderQtyRestriction != 2;
	}

	public int getPackMode()
	{
		return packMode;
	}

	public int getPackageId()
	{
		return packageId;
	}

	public int getPayMax()
	{
		return payMax;
	}

	public Object getPayMin()
	{
		return payMin;
	}

	public int getPeriod()
	{
		return period;
	}

	public Object getPhotoFolder()
	{
		return photoFolder;
	}

	public Object getPicturePath()
	{
		return picturePath;
	}

	public Object getPool()
	{
		return pool;
	}

	/**
	 * Reads the same field as isPrintCrossTab, so the two names always return the same value.
	 */
	public boolean getPrintCrossTab()
	{
		return printCrossTab;
	}

	public int getPrintTimeFormat()
	{
		return printTimeFormat;
	}

	public int getProfessional()
	{
		return professional;
	}

	public int getPurchaseLayout()
	{
		return purchaseLayout;
	}

	public int getPurchaseRate()
	{
		return purchaseRate;
	}

	public int getQuantityMode()
	{
		return quantityMode;
	}

	public int getRateMode()
	{
		return rateMode;
	}

	public int getRateOption()
	{
		return rateOption;
	}

	/** The purchase windows' rate policy: the purchase rate base Master Settings saves. */
	public int getRatePolicy()
	{
		// Returns purRateBase, the field that getPurRateBase and setPurRateBase use.
		// setPurRateBase(3) makes getRatePolicy() return 3 as well.
		return purRateBase;
	}

	public Object getRateSetting()
	{
		return rateSetting;
	}

	public Object getRateSource()
	{
		return rateSource;
	}

	public int getReferenceDisplayMode()
	{
		return referenceDisplayMode;
	}

	public int getRemarkMode()
	{
		return remarkMode;
	}

	public Object getReportTerms()
	{
		return reportTerms;
	}

	public int getReportType()
	{
		return reportType;
	}

	public Object getRevision()
	{
		return revision;
	}

	public long getRoundOff()
	{
		return roundOff;
	}

	public double getRoundOffLimit()
	{
		return roundOffLimit;
	}

	public double getRoundOffStep()
	{
		return roundOffStep;
	}

	public int getRoundingDigits()
	{
		return roundingDigits;
	}

	public int getRoundingMode()
	{
		return roundingMode;
	}

	public int getSaleRate()
	{
		return saleRate;
	}

	public Object getSalesMan()
	{
		return salesMan;
	}

	public Object getSeparator()
	{
		return separator;
	}

	public int getSeriesType()
	{
		return seriesType;
	}

	public Object getSettingsVersion()
	{
		return settingsVersion;
	}

	public int getStickerLayout()
	{
		return stickerLayout;
	}

	public int getStockSystem()
	{
		return stockSystem;
	}

	public Object getTag()
	{
		return tag;
	}

	public int getTaxEditMode()
	{
		return taxEditMode;
	}

	public int getTaxMode()
	{
		return taxMode;
	}

	public int getTaxModifyMode()
	{
		return taxModifyMode;
	}

	public int getTaxPolicy()
	{
		return taxPolicy;
	}

	public int getTaxSchemeType()
	{
		return taxSchemeType;
	}

	public int getTaxSource()
	{
		return taxSource;
	}

	public int getTaxType()
	{
		return taxType;
	}

	public Object getTimeFormat()
	{
		return timeFormat;
	}

	public java.util.Date getToday()
	{
		return today;
	}

	public int getUsers()
	{
		return users;
	}

	public java.util.Date getValidUpto()
	{
		return validUpto;
	}

	public int getViewMode()
	{
		return viewMode;
	}

	public int getVoucherRateMode()
	{
		return voucherRateMode;
	}

	public void setAmountFigure(int amountFigure)
	{
		this.amountFigure = amountFigure;
	}

	/**
	 * Each focus-policy setter writes only its own field. The sale, purchase, issue slip, job
	 * rate, sale order, purchase order and group tax policies are independent, so the order of
	 * these calls does not matter.
	 */
	public void setSaleFocusPolicy(int saleFocusPolicy)
	{
		this.saleFocusPolicy = saleFocusPolicy;
	}

	public void setPurchaseFocusPolicy(int purchaseFocusPolicy)
	{
		this.purchaseFocusPolicy = purchaseFocusPolicy;
	}

	public void setIssueSlipFocusPolicy(int issueSlipFocusPolicy)
	{
		this.issueSlipFocusPolicy = issueSlipFocusPolicy;
	}

	public void setJobRateFocusPolicy(int jobRateFocusPolicy)
	{
		this.jobRateFocusPolicy = jobRateFocusPolicy;
	}

	public void setSaleOrderFocusPolicy(int saleOrderFocusPolicy)
	{
		this.saleOrderFocusPolicy = saleOrderFocusPolicy;
	}

	public void setPurchaseOrderFocusPolicy(int purchaseOrderFocusPolicy)
	{
		this.purchaseOrderFocusPolicy = purchaseOrderFocusPolicy;
	}

	public void setGroupTaxFocusPolicy(int groupTaxFocusPolicy)
	{
		this.groupTaxFocusPolicy = groupTaxFocusPolicy;
	}

	public void setAdditionalDiscountOption(int additionalDiscountOption)
	{
		this.additionalDiscountOption = additionalDiscountOption;
	}

	public void setPurchaseTaxOption(int purchaseTaxOption)
	{
		this.purchaseTaxOption = purchaseTaxOption;
	}

	/**
	 * Takes any Object and stores it as is; getRevision hands back the same object uncast.
	 */
	public void setRevision(Object revision)
	{
		this.revision = revision;
	}

	public void setSaleRoundOff(double saleRoundOff)
	{
		this.saleRoundOff = saleRoundOff;
	}

	public void setPurRoundOff(double purRoundOff)
	{
		this.purRoundOff = purRoundOff;
	}

	public void setPriceOption(int priceOption)
	{
		this.priceOption = priceOption;
	}

	public void setSecondaryPriceOption(int secondaryPriceOption)
	{
		this.secondaryPriceOption = secondaryPriceOption;
	}

	public void setSaleOrderSeries(int saleOrderSeries)
	{
		this.saleOrderSeries = saleOrderSeries;
	}

	public void setServiceSaleSeries(int serviceSaleSeries)
	{
		this.serviceSaleSeries = serviceSaleSeries;
	}

	public void setSettingsVersion(Object settingsVersion)
	{
		this.settingsVersion = settingsVersion;
	}

	public int getEntryMode()
	{
		return entryMode;
	}

	public int getSaleMode()
	{
		return saleMode;
	}

	/** The client keeps the copy the server sent: there is nothing to reload on it. */
	public void refresh()
	{
	}

	/** Same as refresh. */
	public void reload()
	{
		// Because reload only delegates, the two names stay tied: anything refresh does also runs
		// on reload, and at present neither call touches a field.
		refresh();
	}

	public void setMergeSameItems(int mergeSameItems)
	{
		this.mergeSameItems = mergeSameItems;
	}

	// the clinic flag (003 KOTPanel)
	private boolean clinicMode;

	public boolean isClinicMode()
	{
		return clinicMode;
	}

	public void setClinicMode(boolean clinicMode)
	{
		this.clinicMode = clinicMode;
	}
	/**
	 * shelfEnabled and invoiceConversionDisabled below have getters but no setters here. They keep
	 * the value the object arrived with, false by default.
	 */
	private boolean shelfEnabled;

	public boolean isShelfEnabled()
	{
		return shelfEnabled;
	}
	private boolean invoiceConversionDisabled;

	public boolean isInvoiceConversionDisabled()
	{
		return invoiceConversionDisabled;
	}

	/**
	 * Returned as stored. Nothing here checks that each character is a digit from 1 to 7 or that
	 * no digit repeats, and the value is null when unset.
	 */
	private String workingDayString;

	/** The company's working week days as day-of-week digits 1 (Sunday) to 7 (006 PayrollUtils). */
	public String getWorkingDayString()
	{
		return workingDayString;
	}

	/** The company prints allocation reports item-wise in detail (024/023 jewellery). */
	private boolean detailedAllocation;

	public boolean useDetailedAllocation()
	{
		return detailedAllocation;
	}

	public void setDetailedAllocation(boolean detailedAllocation)
	{
		this.detailedAllocation = detailedAllocation;
	}

	// Institute: fee slips list each fee item (flexible fee) instead of dues by period.
	private boolean flexibleFee;

	public boolean isFlexibleFee()
	{
		return flexibleFee;
	}

	public void setFlexibleFee(boolean flexibleFee)
	{
		this.flexibleFee = flexibleFee;
	}

	public boolean isPendingOrderCheckEnabled()
	{
		return pendingOrderCheckEnabled;
	}

	public void setPendingOrderCheckEnabled(boolean pendingOrderCheckEnabled)
	{
		this.pendingOrderCheckEnabled = pendingOrderCheckEnabled;
	}

	public boolean isCheckExistingOrders()
	{
		return checkExistingOrders;
	}

	public void setCheckExistingOrders(boolean checkExistingOrders)
	{
		this.checkExistingOrders = checkExistingOrders;
	}

	public java.math.BigDecimal getDueAmount()
	{
		return dueAmount;
	}

	/** The days of a patient's lab results the diagnose screen asks for (0 = all). */
	private int labHistoryDays;

	public int getLabHistoryDays()
	{
		return labHistoryDays;
	}

	public void setLabHistoryDays(int labHistoryDays)
	{
		this.labHistoryDays = labHistoryDays;
	}

	/** Whether the clinic's service sales are flagged as sales (SaleInvoice.saleFlag). */
	private boolean saleFlag;

	public boolean isSaleFlag()
	{
		return saleFlag;
	}

	public void setSaleFlag(boolean saleFlag)
	{
		this.saleFlag = saleFlag;
	}

	/** Voucher entry: a new voucher is shown for confirmation before it is sent (004 PaymentPanel). */
	private boolean confirmBeforeSave;

	/** Voucher entry: payments are adjusted bill by bill against the party's open bills (004 PaymentPanel). */
	private boolean billWiseEnabled;

	/** Voucher entry: 2 narrows the narration suggestions to the companies of the listed bills (004 PaymentPanel). */
	private int narrationMode;

	public boolean isConfirmBeforeSave()
	{
		return confirmBeforeSave;
	}

	public void setConfirmBeforeSave(boolean confirmBeforeSave)
	{
		this.confirmBeforeSave = confirmBeforeSave;
	}

	public boolean isBillWiseEnabled()
	{
		return billWiseEnabled;
	}

	public void setBillWiseEnabled(boolean billWiseEnabled)
	{
		this.billWiseEnabled = billWiseEnabled;
	}

	public int getNarrationMode()
	{
		return narrationMode;
	}

	public void setNarrationMode(int narrationMode)
	{
		this.narrationMode = narrationMode;
	}

	/** Claims are kept for this company (004's Claims entry follows it). */
	private boolean claimEnabled;

	public boolean isClaimEnabled()
	{
		return claimEnabled;
	}

	public void setClaimEnabled(boolean claimEnabled)
	{
		this.claimEnabled = claimEnabled;
	}

	/** The e-way bill feature (16) is in the company's module list, as FeatureFlags reads it. */
	public boolean isEwayBillEnabled()
	{
		// A null moduleList counts as no modules, so the answer is false without a scan.
		if (moduleList != null) {
			// The loop stops at the first match, so duplicate entries make no difference and list
			// order does not matter. Example: for ["3", null, " 16"], the null entry is skipped, "
			// 16" trims to "16", and the method returns true.
			for (Object o : moduleList) {
				// Comparing toString() after trim lets String and numeric entries both match.
				// "160" and "016" do not match, because equals needs the exact text 16.
				if (o != null && o.toString().trim().equals("16")) {
					return true;
				}
			}
		}
		// Reached for an empty list, or for one with no entry whose trimmed text is 16.
		return false;
	}

	/** The unit the company's sale rates are kept in (004 MasterFormController sends it with a sale rate update). */
	private long rateUnitId;

	public long getRateUnitId()
	{
		return rateUnitId;
	}

	public void setRateUnitId(long rateUnitId)
	{
		this.rateUnitId = rateUnitId;
	}

	/** The company's rate-modify basis, 1 item, 2 type, 3 style, 4 remarks, 5 rate (004 SaleInvoiceTable: the sub type of the item rate request). */
	private int rateModifyBasis;

	/**
	 * There is no setter here, and the value is 0 when unset, which is none of the listed bases.
	 */
	public int getRateModifyBasis()
	{
		return rateModifyBasis;
	}

	/** Whether sale acceptance goes through the bulk modify dialog (004 SaleInvoiceTable). */
	private boolean acceptanceThroughDialog;

	public boolean isAcceptanceThroughDialog()
	{
		return acceptanceThroughDialog;
	}

	/** The company's voucher register mode (004 day book flags entries by it: 8 entry ids, 19 sale/purchase register ids, 7 voucher ids). */
	private int registerType;

	public int getRegisterType()
	{
		return registerType;
	}

	public void setRegisterType(int registerType)
	{
		this.registerType = registerType;
	}

	// 004 ReceiptVoucherPanel reads these settings under the names below; its twin PaymentPanel reads
	// the same steps as isBillWiseEnabled / getNarrationMode / isForeignCurrencyEnabled.

	/** = isBillWiseEnabled: a party's receipt is adjusted against its bills (else "Advance"). */
	public boolean isInvoiceAdjustmentEnabled()
	{
		// Because this delegates, setBillWiseEnabled(true) turns it on as well, and the two names
		// cannot disagree.
		return isBillWiseEnabled();
	}

	/** = getNarrationMode (2: the narrations are filtered). */
	public int getNarrationFilterMode()
	{
		// Delegates, so setNarrationMode(2) makes this return 2 as well.
		return getNarrationMode();
	}

	/** = isForeignCurrencyEnabled. */
	public boolean isForeignCurrency()
	{
		// Delegates to isForeignCurrencyEnabled. foreignCurrencyEnabled has no setter in this
		// class, so both names report the value the object arrived with, false by default.
		return isForeignCurrencyEnabled();
	}

	/**
	 * The company's exchange rate (a field of the settings, beside foreignCurrencyEnabled): 004
	 * ReceiptVoucherPanel divides a foreign-currency receipt's amounts by it.
	 */
	public BigDecimal getExchangeRate()
	{
		// Null unless the object arrives with a rate. There is no setter and no default of 1 here,
		// so a reader dividing by it has to handle null itself.
		return exchangeRate;
	}

	/**
	 * = isMultipleVoucher (the company's "Multiple Voucher" setting, MasterSettingsPanel, which nothing
	 * else reads): a receipt of several accounts is saved as one voucher per account.
	 */
	public boolean isSplitByAccount()
	{
		// Delegates, so setMultipleVoucher(true) makes this true too.
		return isMultipleVoucher();
	}

	/**
	 * The company's setting that a contact person needs its tax/id information (004
	 * ContactPersonDialog refuses to save a contact without it: "Kindly Specify Tax/Id
	 * Information"); part of the company settings the server sends.
	 */
	private boolean taxIdRequired;

	public boolean isTaxIdRequired()
	{
		return taxIdRequired;
	}

	public void setTaxIdRequired(boolean taxIdRequired)
	{
		this.taxIdRequired = taxIdRequired;
	}

	/** Whether a statement also asks for the account's current balance detail ("CBD"; as the branch's isBalanceDetailEnabled for the report dialog). */
	private boolean balanceDetailEnabled;

	/** Whether AccountStatement shows the balance detail. */
	public boolean isBalanceDetailEnabled()
	{
		// No setter in this class; false when the object arrives without it.
		return balanceDetailEnabled;
	}
}
