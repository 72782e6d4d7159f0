package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A company's settings as sent in the client update: the modules the company has enabled,
 * figure units, module and UI settings.
 */
public class CompanyInfo extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean jewelleryEnabled;
	private boolean headOfficeEnabled;
	private boolean jobWorkEnabled;
	private boolean restaurantEnabled;
	private boolean bankerEnabled;
	private boolean agencyEnabled;
	private int reconnectInterval;
	private String email;
	private int displayFigureInVoucher;
	private int displayFigureInReport;
	private int printFigureIn;
	private Hashtable moduleConfig;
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
	private int purRoundOff;
	private boolean purchaseAccept;
	private int purchaseCosting;
	private int purchaseFocusPolicy;
	private int purchaseOrderConversion;
	private int purchaseOrderFocusPolicy;
	private int purchaseTaxOption;
	private int purchaseTaxType;
	private int referenceMode;
	private int reorderLevelMode;
	private String replaceZeroWith;
	private int saleCosting;
	private boolean saleDuplicate;
	private int saleFocusPolicy;
	private int saleOrderFocusPolicy;
	private int saleOrderSeries;
	private int saleRateBase;
	private boolean saleReceipt;
	private int saleRoundOff;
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
	private Hashtable uiSetting;
	private String companyAddress;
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

	public int getPurRoundOff()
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

	public int getSaleRoundOff()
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
		return drCrOption;
	}
}
