/*
 * Holds the print and layout options of a document or book, as a Message that also implements
 * ReportSettings. It covers formats, headings, fonts, copies, logos, tax, party and item display
 * choices. Most fields are read-only here; only a small set has setters (voucher type, ids,
 * formats, mode, page length, copies, printer type, font size, and the time-billing and receipt
 * flags). The remaining fields keep their defaults unless deserialization fills them. Two fields
 * start non-zero: exchangeRate at 1 and documentType at a boxed 0.
 */
package com.as.common.messages;

import com.as.common.Message;
import com.as.common.bugzillaMessages.Attachment;
import java.math.BigDecimal;

/** DocumentOptions: plain data carried to and from the server, with the fields its callers set and read. */
public class DocumentOptions extends Message implements ReportSettings
{
	private static final long serialVersionUID = 1L;

	/**
	 * This is an int with no setter here, so it reads 0 unless deserialized.
	 */
	private int detailFontIncrease;
	/**
	 * copies and copyCount are separate fields. setCopyCount fills copyCount, which has no getter
	 * in this class, while getCopies reads copies.
	 */
	private int copies;
	/**
	 * This String is null until setVoucherType is called.
	 */
	private String voucherType;
	private long copyCount;
	/**
	 * formatId is separate from both format and formId, and setFormat does not touch it.
	 */
	private int formatId;
	/**
	 * branchId, yearId and maxNumber have setters but no getters in this class.
	 */
	private long branchId;
	private long yearId;
	private long maxNumber;
	/**
	 * formatType and subFormat are set independently, and neither setter checks the other.
	 */
	private int formatType;
	private int subFormat;
	/**
	 * itemDisplayMode is an int, while itemDisplayFormat further down is a separate boolean with a
	 * get-prefixed getter.
	 */
	private int itemDisplayMode;
	/**
	 * packs, packsPrinted and packed are three unrelated fields, one Object and two booleans.
	 */
	private Object packs;
	private int roundingMode;
	private int fontSize;
	/**
	 * barcodePrintMode is an int mode and barcodePrinted is a separate boolean; nothing here keeps
	 * them consistent.
	 */
	private int barcodePrintMode;
	private boolean groupedByName;
	private boolean markaPrinted;
	private Object descriptionSeparator;
	/** 1 unless the book sets one: InvoicePrintParamsBuilder.resolveRate starts from 1 and rescales every amount by it. */
	private BigDecimal exchangeRate = BigDecimal.ONE;
	private String footerText;
	private Object tariffHead;
	private int addressType;
	private int docType;
	private int altDisplayType;
	/**
	 * printStamp and forStampPrinted are separate booleans, each with its own getter.
	 */
	private boolean printStamp;
	private int altHeaderType;
	private int templateCode;
	/**
	 * Its getter uses the get prefix, as itemDisplayFormat's does, unlike the is-prefixed getters
	 * of the other booleans.
	 */
	private boolean consignmentOption;
	private boolean barcodePrinted;
	private boolean printItemCode;
	private boolean remarksInDescription;
	private int saleFormatId;
	private int category;
	private boolean showCodeWithName;
	/**
	 * mergeItems and mergeSimilarItems are independent flags.
	 */
	private boolean mergeItems;
	private int headerType;
	private boolean mergeSimilarItems;
	private boolean groupByTax;
	private String accountGroups;
	private int taxLabelMode;
	private boolean detailHidden;
	private String remarksCode;
	/**
	 * Unlike exchangeRate, this field has no default, so it is null unless deserialized and
	 * callers must check it before arithmetic.
	 */
	private BigDecimal multiplier;
	/**
	 * showTaxAmount and showTaxAmountAlt are two separate flags.
	 */
	private boolean showTaxAmount;
	private int outputType;
	private int fontOption;
	private boolean showAdjustments;
	private int partyMode;
	private Object appendix;
	private boolean sortByCode;
	private String formName;
	private int printType;
	private int printMode;
	private boolean packsPrinted;
	private boolean showLineName;
	/**
	 * logoBorder and purchaseLogoBorder are both Object-typed, so callers cast what they read.
	 */
	private Object logoBorder;
	private boolean printAccountTitle;
	private boolean showBalance;
	private boolean printSummary;
	private boolean keepNotes;
	private int saleTypeCode;
	private int format;
	private Object separator;
	private boolean ledgerNameForCash;
	private String idList;
	private long itemGroupId;
	private int purchaseHeadingMode;
	private boolean showItemDescription;
	private String categoryCode;
	private boolean itemWise;
	private boolean hideDefaultCurrency;
	private int headingOption;
	private boolean groupItems;
	/**
	 * adjustmentsHidden, adjustmentHidden and showAdjustments are three separate flags, and
	 * nothing here ties them together.
	 */
	private boolean adjustmentsHidden;
	/**
	 * printLogo, logoPrinted, logoShown and purchaseLogoPrinted are four independent booleans,
	 * each with its own getter.
	 */
	private boolean printLogo;
	private boolean showRemarksAlt;
	private boolean currencyPrinted;
	private boolean controlNumberEnabled;
	private boolean dueDateInDescription;
	private boolean logoPrinted;
	private boolean showSymbol;
	private boolean typeCodeShown;
	private boolean partyCodePrinted;
	private int purchaseFormatId;
	private Object annexure;
	/**
	 * dueDatePrinted and dueDateInDescription are independent flags.
	 */
	private boolean dueDatePrinted;
	/**
	 * bookToPrinted, showBookTo and bookToShown are three separate booleans.
	 */
	private boolean bookToPrinted;
	private Object purchaseLogoBorder;
	private boolean agentPrinted;
	private boolean showCategory;
	private Object invoiceType;
	private boolean appendNotes;
	private boolean showStyleDetail;
	private int subType;
	private int invoiceFormat;
	/**
	 * printFormat, invoiceFormat, challanFormat, format, formId, formatId, formatType and
	 * subFormat are all distinct fields. Only setFormat writes two of them at once.
	 */
	private int printFormat;
	private boolean showTaxAmountAlt;
	private boolean alwaysShowAddress;
	private String notes;
	private Object defaultTaxes;
	private int cityMode;
	private Object code;
	private int layout;
	private boolean balancePrinted;
	private Object groupSummary;
	private int kind;
	private int summaryAddressType;
	/**
	 * showRemarks, showRemarksAlt, printRemarks and remarksInDescription are four separate flags.
	 */
	private boolean showRemarks;
	private String labelText;
	private Object sellingDealer;
	private int layoutId;
	private int taxPrintStyle;
	private boolean showUnit;
	private boolean showBookTo;
	/**
	 * grouped and ungrouped are independent, and nothing here keeps one the opposite of the other.
	 */
	private boolean grouped;
	private int docTypeCode;
	/**
	 * displayType and altDisplayType are separate ints; printType and altPrintType follow the same
	 * pattern.
	 */
	private int displayType;
	private boolean adjustmentHidden;
	private int timeMode;
	private Object pageNumber;
	private boolean itemDisplayFormat;
	private boolean summaryPrinted;
	private boolean ungrouped;
	private boolean mrpPrinted;
	private Object descriptionFormat;
	/**
	 * This is set by setMode and defaults to 0.
	 */
	private int mode;
	private int reportType;
	private boolean purchaseLogoPrinted;
	private String formatPattern;
	private boolean alignRight;
	/**
	 * headingMode, headingOption, purchaseHeadingMode, saleHeadingOption and headingIndex are each
	 * stored and read on their own.
	 */
	private int headingMode;
	/**
	 * taxPrintMode, taxPrintStyle and taxLabelMode are three separate ints.
	 */
	private int taxPrintMode;
	private boolean styleCodeShown;
	private long id;
	/**
	 * packFactor has no default, so it is null unless deserialized.
	 */
	private BigDecimal packFactor;
	private boolean itemCodePrinted;
	private Attachment attachment;
	private Object customerType;
	/**
	 * This is a boxed Integer preset to 0, so getDocumentType returns 0 rather than null on a new
	 * object. setDocumentType(int) autoboxes, so that setter cannot store null.
	 */
	private Integer documentType = 0;
	private int saleHeadingOption;
	private boolean printStateName;
	private int printAction;
	private int timeFormatMode;
	private int challanFormat;
	/**
	 * This is Object-typed, so callers choose its type through setType and must cast it when
	 * reading.
	 */
	private Object type;
	private int partyDisplay;
	private boolean forStampPrinted;
	private int pageLength;
	private Object itemNameFormat;
	private int altPrintType;
	private boolean agentVoucher;
	/**
	 * timeFormat is an Object, while timeFormatMode and timeMode are separate ints.
	 */
	private Object timeFormat;
	private Object formatCode;
	private boolean packed;
	/**
	 * bookId has no setter; setId fills id, which is a different field.
	 */
	private long bookId;
	private boolean quantityChallan;
	/**
	 * quantityChallan and qtyChallan are two separate flags with separate getters.
	 */
	private boolean qtyChallan;
	private Object voucherCategory;
	private boolean internalNumbering;
	/**
	 * itemNameSeparator, itemNameFormat, itemNameStyle and itemNameOptions are all Object-typed
	 * and independent of one another.
	 */
	private Object itemNameSeparator;
	private int templateId;
	private boolean quantityAnnexure;
	private int billType;
	private boolean primaryAttributeShown;
	/**
	 * Both setFormId and setFormat write this field, and the later call wins. For example,
	 * setFormat(4) followed by setFormId(7) leaves format at 4 and formId at 7.
	 */
	private int formId;
	private boolean bookToShown;
	private boolean printRemarks;
	private boolean printPartyName;
	private Object headingIndex;
	private int printerType;
	private Object itemNameStyle;
	private int addressStyle;
	private boolean accountHeading;
	private Object itemNameOptions;
	private boolean secondaryAttributeShown;
	private boolean logoShown;

	public int getDetailFontIncrease()
	{
		return detailFontIncrease;
	}

	public int getCopies()
	{
		return copies;
	}

	public int getItemDisplayMode()
	{
		return itemDisplayMode;
	}

	public Object getPacks()
	{
		return packs;
	}

	public int getRoundingMode()
	{
		return roundingMode;
	}

	public int getFontSize()
	{
		return fontSize;
	}

	public int getBarcodePrintMode()
	{
		return barcodePrintMode;
	}

	public boolean isGroupedByName()
	{
		return groupedByName;
	}

	public boolean isMarkaPrinted()
	{
		return markaPrinted;
	}

	public Object getDescriptionSeparator()
	{
		return descriptionSeparator;
	}

	/**
	 * This returns 1 on a new object. BigDecimal is immutable, so callers cannot change this value
	 * through the returned reference.
	 */
	public BigDecimal getExchangeRate()
	{
		return exchangeRate;
	}

	public String getFooterText()
	{
		return footerText;
	}

	public Object getTariffHead()
	{
		return tariffHead;
	}

	public int getAddressType()
	{
		return addressType;
	}

	public int getDocType()
	{
		return docType;
	}

	public int getAltDisplayType()
	{
		return altDisplayType;
	}

	public boolean isPrintStamp()
	{
		return printStamp;
	}

	public int getAltHeaderType()
	{
		return altHeaderType;
	}

	public int getTemplateCode()
	{
		return templateCode;
	}

	public boolean getConsignmentOption()
	{
		return consignmentOption;
	}

	public boolean isBarcodePrinted()
	{
		return barcodePrinted;
	}

	public boolean isPrintItemCode()
	{
		return printItemCode;
	}

	public boolean isRemarksInDescription()
	{
		return remarksInDescription;
	}

	public int getSaleFormatId()
	{
		return saleFormatId;
	}

	public int getCategory()
	{
		return category;
	}

	public boolean isShowCodeWithName()
	{
		return showCodeWithName;
	}

	public boolean isMergeItems()
	{
		return mergeItems;
	}

	public int getHeaderType()
	{
		return headerType;
	}

	public boolean isMergeSimilarItems()
	{
		return mergeSimilarItems;
	}

	public boolean isGroupByTax()
	{
		return groupByTax;
	}

	public String getAccountGroups()
	{
		return accountGroups;
	}

	public int getTaxLabelMode()
	{
		return taxLabelMode;
	}

	public boolean isDetailHidden()
	{
		return detailHidden;
	}

	public String getRemarksCode()
	{
		return remarksCode;
	}

	/**
	 * This can return null, because multiplier has no default.
	 */
	public BigDecimal getMultiplier()
	{
		return multiplier;
	}

	public boolean isShowTaxAmount()
	{
		return showTaxAmount;
	}

	public int getOutputType()
	{
		return outputType;
	}

	public int getFontOption()
	{
		return fontOption;
	}

	public boolean isShowAdjustments()
	{
		return showAdjustments;
	}

	public int getPartyMode()
	{
		return partyMode;
	}

	public Object getAppendix()
	{
		return appendix;
	}

	public boolean isSortByCode()
	{
		return sortByCode;
	}

	public String getFormName()
	{
		return formName;
	}

	public int getPrintType()
	{
		return printType;
	}

	public int getPrintMode()
	{
		return printMode;
	}

	public boolean isPacksPrinted()
	{
		return packsPrinted;
	}

	public boolean isShowLineName()
	{
		return showLineName;
	}

	public Object getLogoBorder()
	{
		return logoBorder;
	}

	public boolean isPrintAccountTitle()
	{
		return printAccountTitle;
	}

	public boolean isShowBalance()
	{
		return showBalance;
	}

	public boolean isPrintSummary()
	{
		return printSummary;
	}

	public boolean isKeepNotes()
	{
		return keepNotes;
	}

	public int getSaleTypeCode()
	{
		return saleTypeCode;
	}

	public int getFormat()
	{
		return format;
	}

	public Object getSeparator()
	{
		return separator;
	}

	public boolean isLedgerNameForCash()
	{
		return ledgerNameForCash;
	}

	public String getIdList()
	{
		return idList;
	}

	public long getItemGroupId()
	{
		return itemGroupId;
	}

	public int getPurchaseHeadingMode()
	{
		return purchaseHeadingMode;
	}

	public boolean isShowItemDescription()
	{
		return showItemDescription;
	}

	public String getCategoryCode()
	{
		return categoryCode;
	}

	public int getFormatType()
	{
		return formatType;
	}

	public boolean isItemWise()
	{
		return itemWise;
	}

	public boolean isHideDefaultCurrency()
	{
		return hideDefaultCurrency;
	}

	public int getHeadingOption()
	{
		return headingOption;
	}

	public boolean isGroupItems()
	{
		return groupItems;
	}

	public boolean isAdjustmentsHidden()
	{
		return adjustmentsHidden;
	}

	public boolean isPrintLogo()
	{
		return printLogo;
	}

	public boolean isShowRemarksAlt()
	{
		return showRemarksAlt;
	}

	public boolean isCurrencyPrinted()
	{
		return currencyPrinted;
	}

	public boolean isControlNumberEnabled()
	{
		return controlNumberEnabled;
	}

	public boolean isDueDateInDescription()
	{
		return dueDateInDescription;
	}

	public boolean isLogoPrinted()
	{
		return logoPrinted;
	}

	public boolean isShowSymbol()
	{
		return showSymbol;
	}

	public boolean isTypeCodeShown()
	{
		return typeCodeShown;
	}

	public boolean isPartyCodePrinted()
	{
		return partyCodePrinted;
	}

	public int getPurchaseFormatId()
	{
		return purchaseFormatId;
	}

	public Object getAnnexure()
	{
		return annexure;
	}

	public int getSubFormat()
	{
		return subFormat;
	}

	public boolean isDueDatePrinted()
	{
		return dueDatePrinted;
	}

	public boolean isBookToPrinted()
	{
		return bookToPrinted;
	}

	public Object getPurchaseLogoBorder()
	{
		return purchaseLogoBorder;
	}

	public boolean isAgentPrinted()
	{
		return agentPrinted;
	}

	public boolean isShowCategory()
	{
		return showCategory;
	}

	public Object getInvoiceType()
	{
		return invoiceType;
	}

	public boolean isAppendNotes()
	{
		return appendNotes;
	}

	public boolean isShowStyleDetail()
	{
		return showStyleDetail;
	}

	public int getSubType()
	{
		return subType;
	}

	public int getInvoiceFormat()
	{
		return invoiceFormat;
	}

	public int getPrintFormat()
	{
		return printFormat;
	}

	public boolean isShowTaxAmountAlt()
	{
		return showTaxAmountAlt;
	}

	public boolean isAlwaysShowAddress()
	{
		return alwaysShowAddress;
	}

	public String getNotes()
	{
		return notes;
	}

	public Object getDefaultTaxes()
	{
		return defaultTaxes;
	}

	public int getCityMode()
	{
		return cityMode;
	}

	public Object getCode()
	{
		return code;
	}

	public int getLayout()
	{
		return layout;
	}

	public boolean isBalancePrinted()
	{
		return balancePrinted;
	}

	public Object getGroupSummary()
	{
		return groupSummary;
	}

	public int getKind()
	{
		return kind;
	}

	public int getSummaryAddressType()
	{
		return summaryAddressType;
	}

	public boolean isShowRemarks()
	{
		return showRemarks;
	}

	public String getLabelText()
	{
		return labelText;
	}

	public Object getSellingDealer()
	{
		return sellingDealer;
	}

	public int getLayoutId()
	{
		return layoutId;
	}

	public int getTaxPrintStyle()
	{
		return taxPrintStyle;
	}

	public boolean isShowUnit()
	{
		return showUnit;
	}

	public boolean isShowBookTo()
	{
		return showBookTo;
	}

	public boolean isGrouped()
	{
		return grouped;
	}

	public int getDocTypeCode()
	{
		return docTypeCode;
	}

	public int getDisplayType()
	{
		return displayType;
	}

	public boolean isAdjustmentHidden()
	{
		return adjustmentHidden;
	}

	public int getTimeMode()
	{
		return timeMode;
	}

	public Object getPageNumber()
	{
		return pageNumber;
	}

	/**
	 * This boolean is read through a get-prefixed getter.
	 */
	public boolean getItemDisplayFormat()
	{
		return itemDisplayFormat;
	}

	public boolean isSummaryPrinted()
	{
		return summaryPrinted;
	}

	public boolean isUngrouped()
	{
		return ungrouped;
	}

	public boolean isMrpPrinted()
	{
		return mrpPrinted;
	}

	public Object getDescriptionFormat()
	{
		return descriptionFormat;
	}

	public int getMode()
	{
		return mode;
	}

	public int getReportType()
	{
		return reportType;
	}

	public boolean isPurchaseLogoPrinted()
	{
		return purchaseLogoPrinted;
	}

	public String getFormatPattern()
	{
		return formatPattern;
	}

	public boolean isAlignRight()
	{
		return alignRight;
	}

	public int getHeadingMode()
	{
		return headingMode;
	}

	public int getTaxPrintMode()
	{
		return taxPrintMode;
	}

	public boolean isStyleCodeShown()
	{
		return styleCodeShown;
	}

	public long getId()
	{
		return id;
	}

	public BigDecimal getPackFactor()
	{
		return packFactor;
	}

	public boolean isItemCodePrinted()
	{
		return itemCodePrinted;
	}

	public Attachment getAttachment()
	{
		return attachment;
	}

	public Object getCustomerType()
	{
		return customerType;
	}

	public Integer getDocumentType()
	{
		return documentType;
	}

	public int getSaleHeadingOption()
	{
		return saleHeadingOption;
	}

	public boolean isPrintStateName()
	{
		return printStateName;
	}

	public int getPrintAction()
	{
		return printAction;
	}

	public int getTimeFormatMode()
	{
		return timeFormatMode;
	}

	public int getFormatId()
	{
		return formatId;
	}

	public int getChallanFormat()
	{
		return challanFormat;
	}

	public Object getType()
	{
		return type;
	}

	public int getPartyDisplay()
	{
		return partyDisplay;
	}

	public boolean isForStampPrinted()
	{
		return forStampPrinted;
	}

	public String getVoucherType()
	{
		return voucherType;
	}

	public Object getItemNameFormat()
	{
		return itemNameFormat;
	}

	public int getAltPrintType()
	{
		return altPrintType;
	}

	public boolean isAgentVoucher()
	{
		return agentVoucher;
	}

	public Object getTimeFormat()
	{
		return timeFormat;
	}

	public Object getFormatCode()
	{
		return formatCode;
	}

	public boolean isPacked()
	{
		return packed;
	}

	public long getBookId()
	{
		return bookId;
	}

	public boolean isQuantityChallan()
	{
		return quantityChallan;
	}

	public int getPageLength()
	{
		return pageLength;
	}

	public boolean isQtyChallan()
	{
		return qtyChallan;
	}

	public Object getVoucherCategory()
	{
		return voucherCategory;
	}

	public boolean isInternalNumbering()
	{
		return internalNumbering;
	}

	public Object getItemNameSeparator()
	{
		return itemNameSeparator;
	}

	public int getTemplateId()
	{
		return templateId;
	}

	public boolean isQuantityAnnexure()
	{
		return quantityAnnexure;
	}

	public int getBillType()
	{
		return billType;
	}

	public boolean isPrimaryAttributeShown()
	{
		return primaryAttributeShown;
	}

	public int getFormId()
	{
		return formId;
	}

	public boolean isBookToShown()
	{
		return bookToShown;
	}

	public boolean isPrintRemarks()
	{
		return printRemarks;
	}

	public boolean isPrintPartyName()
	{
		return printPartyName;
	}

	public Object getHeadingIndex()
	{
		return headingIndex;
	}

	public int getPrinterType()
	{
		return printerType;
	}

	public Object getItemNameStyle()
	{
		return itemNameStyle;
	}

	public int getAddressStyle()
	{
		return addressStyle;
	}

	public boolean isAccountHeading()
	{
		return accountHeading;
	}

	public Object getItemNameOptions()
	{
		return itemNameOptions;
	}

	public boolean isSecondaryAttributeShown()
	{
		return secondaryAttributeShown;
	}

	public boolean isLogoShown()
	{
		return logoShown;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	/**
	 * copyCount has no getter in this class; getCopies reads the separate copies field.
	 */
	public void setCopyCount(long copyCount)
	{
		this.copyCount = copyCount;
	}

	public void setFormatId(int formatId)
	{
		this.formatId = formatId;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}

	public void setYearId(long yearId)
	{
		this.yearId = yearId;
	}

	public void setMaxNumber(long maxNumber)
	{
		this.maxNumber = maxNumber;
	}

	public void setFormatType(int formatType)
	{
		this.formatType = formatType;
	}

	public void setSubFormat(int subFormat)
	{
		this.subFormat = subFormat;
	}

	/**
	 * The int argument is autoboxed into the Integer field, so a value set here is never null.
	 */
	public void setDocumentType(int documentType)
	{
		this.documentType = documentType;
	}

	public void setMode(int mode)
	{
		this.mode = mode;
	}

	/**
	 * This keeps format and formId equal. A later setFormId can make them differ again.
	 */
	public void setFormat(int format)
	{
		this.format = format;
		this.formId = format; // one print format: VoucherPrinter reads it as format, VoucherPrinter2 (receipt, contra, journal) as formId
	}

	/** The voucher category the voucher prints pick their options by ("R", "J", "C"). */
	public void setCategoryCode(String categoryCode)
	{
		this.categoryCode = categoryCode;
	}

	/** The book the options belong to (ClientDataCache.addOrders keys them by it). */
	public void setId(long id)
	{
		this.id = id;
	}

	/** The book type ("PO", "R", ...: ClientDataCache.addOrders reads it). */
	public void setType(Object type)
	{
		this.type = type;
	}

	/** The party address layout a print uses (DocumentPrintHelper.buildAddressByType; a book's address format). */
	public void setAddressType(int addressType)
	{
		this.addressType = addressType;
	}

	/**
	 * There is no range check, so 0 or a negative length is stored as given.
	 */
	public void setPageLength(int pageLength)
	{
		this.pageLength = pageLength;
	}

	public void setPrintMode(int printMode)
	{
		this.printMode = printMode;
	}

	/**
	 * There is no range check. The BigDecimal overload also ends up here after converting its
	 * amount.
	 */
	public void setCopies(int copies)
	{
		this.copies = copies;
	}

	public void setPrinterType(int printerType)
	{
		this.printerType = printerType;
	}

	/**
	 * This changes formId alone and leaves format as it was.
	 */
	public void setFormId(int formId)
	{
		this.formId = formId;
	}

	/**
	 * The three time-billing flags default to false, and their getters use the shows and uses
	 * prefixes rather than is.
	 */
	private boolean matterNameShown;
	private boolean fullUserNameShown;
	private boolean sectionRatesUsed;

	/** Lines of the time-billing print carry the matter name. */
	public boolean showsMatterName()
	{
		return matterNameShown;
	}

	public void setMatterNameShown(boolean matterNameShown)
	{
		this.matterNameShown = matterNameShown;
	}

	/** Lines of the time-billing print carry the user's full name. */
	public boolean showsFullUserName()
	{
		return fullUserNameShown;
	}

	public void setFullUserNameShown(boolean fullUserNameShown)
	{
		this.fullUserNameShown = fullUserNameShown;
	}

	/** Rate mode 3 of the time-billing print takes the rate of the item's section. */
	public boolean usesSectionRates()
	{
		// This returns false until setSectionRatesUsed(true) is called.
		return sectionRatesUsed;
	}

	public void setSectionRatesUsed(boolean sectionRatesUsed)
	{
		this.sectionRatesUsed = sectionRatesUsed;
	}

	/** Print format of the grouped (group-wise) lines; as PrintSettings' (InvoicePrintParamsBuilder). */
	private int groupPrintFormat;
	/** Print format of the item-wise lines; as PrintSettings'. */
	private int itemPrintFormat;

	/**
	 * This returns 0 until setGroupPrintFormat is called; itemPrintFormat behaves the same way.
	 */
	public int getGroupPrintFormat()
	{
		return groupPrintFormat;
	}

	public void setGroupPrintFormat(int groupPrintFormat)
	{
		this.groupPrintFormat = groupPrintFormat;
	}

	public int getItemPrintFormat()
	{
		return itemPrintFormat;
	}

	public void setItemPrintFormat(int itemPrintFormat)
	{
		this.itemPrintFormat = itemPrintFormat;
	}

	// Receipt print (com.lanriza.VoucherPrinter2): hide party names; contact fields of the account holder.
	private boolean hidePartyName;
	private boolean accountHolder;

	/**
	 * This returns false until setHidePartyName(true) is called or the object is deserialized with
	 * the flag set.
	 */
	public boolean hidesPartyName()
	{
		return hidePartyName;
	}

	public void setHidePartyName(boolean hidePartyName)
	{
		this.hidePartyName = hidePartyName;
	}

	/**
	 * This returns false until setAccountHolder(true) is called.
	 */
	public boolean usesAccountHolder()
	{
		return accountHolder;
	}

	public void setAccountHolder(boolean accountHolder)
	{
		this.accountHolder = accountHolder;
	}

	/** The number of copies given as an amount (whole copies). */
	public void setCopies(BigDecimal copies)
	{
		// intValue drops the fraction and keeps only the low 32 bits of a larger value. So 2.9
		// gives 2 copies, -1.5 gives -1, and a null amount gives 0.
		setCopies(copies == null ? 0 : copies.intValue());
	}

	/**
	 * largeFontSize, printAlias and descriptionStyle have getters but no setter here, so they stay
	 * 0 or false unless deserialized.
	 */
	private int largeFontSize;
	private boolean printAlias;
	private int descriptionStyle;

	/**
	 * This sets fontSize only; largeFontSize is a separate field.
	 */
	public void setFontSize(int fontSize)
	{
		this.fontSize = fontSize;
	}

	/** Font size of the big-font group summary challan (032 SalePrintHelper format 16); 0 = normal. */
	public int getLargeFontSize()
	{
		return largeFontSize;
	}

	/** Whether the item's alias is printed after its name (032 SalePrintHelper). */
	public boolean isPrintAlias()
	{
		return printAlias;
	}

	/** How an item line is described (032 SalePrintHelper): 1 name, 2 with type, 3/5 with type and style, 4 with style, else with group. */
	public int getDescriptionStyle()
	{
		return descriptionStyle;
	}

	/**
	 * Both strings have no setter here, so they stay null unless deserialized.
	 */
	private String codePrefix;
	private String codeSuffix;

	/** Prefix of the coded rate printed for an item (032 SaleInvoicePrinter; '#' = a random digit). */
	public String getCodePrefix()
	{
		return codePrefix;
	}

	/** Suffix of the coded rate printed for an item (032 SaleInvoicePrinter; '#' = a random digit). */
	public String getCodeSuffix()
	{
		return codeSuffix;
	}

	/**
	 * This field has no setter here and reads false unless deserialized.
	 */
	private boolean alternateHeading;

	/** Whether the invoice heading is the heading party's description instead of its title (036 InvoicePrinter). */
	public boolean isAlternateHeading()
	{
		return alternateHeading;
	}
}
