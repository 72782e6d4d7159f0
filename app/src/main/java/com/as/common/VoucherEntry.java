/*
 * Holds one book configuration together with the entry fields its callers fill, as a serializable
 * bean built on BookConfig: numbering fields, many print and layout switches, and entry data such
 * as amount, narration, reference and ledger. Nearly every member reads or writes one field. The
 * members with logic are setHeadingId, which reduces a number or digit text to an int; refresh,
 * which adopts the text value as the amount; setComputedBalance, which writes the name; and the
 * static asEntries, which turns VoucherParty rows into entries for printing. Nothing here
 * validates or cross-checks values, so any consistency between fields rests with the callers.
 */
package com.as.common;

import com.as.common.messages.Year;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * VoucherEntry: plain data carried to and from the server, with the fields its callers set and read.
 * A book configuration (the 307 reply the finance context keeps in ClientDataCache.getBookList),
 * so a BookConfig: the book id and running invoice number are BookConfig's.
 */
public class VoucherEntry extends com.as.common.messages.BookConfig implements Serializable
{
	/**
	 * Fixed at 1, so Java serialization treats differently shaped copies of this class as
	 * compatible. A field the reading side lacks is skipped, and a field the stream lacks is left
	 * at null, 0 or false. This includes statusInfo, whose initializer does not run during
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Written by setNarration, and by asEntries from a VoucherParty row's narration.
	 */
	private String narration;
	private String entryType;
	private String reference;
	private boolean selected;
	private String drCr;
	private long referenceId;
	private String remarks;
	private boolean checked;
	private String name;
	/**
	 * Holds any object, but only refresh reads it, and only a BigDecimal value there becomes the
	 * amount.
	 */
	private Object text;
	private Object alias;
	private long ledgerId;
	private long agentId;
	private long kind;
	private BigDecimal invoiceAmount;
	private Object invoice;
	/** The row's check result (its fail message is the GSTIN check text the sale return list shows). */
	private Message statusInfo = new Message();
	private Object receivedDate;
	private String expenseLabel;
	private Object debitNote;
	private BigDecimal tax2;
	private BigDecimal tax1;
	private String code;
	private Object screenNotes;
	private Object cheque;
	private Object challanNo;
	private BigDecimal quantity;
	private BigDecimal commissionBalance;
	private Object salesPerson;
	private long accountId;
	private Object dispatchType;
	private Object contactId;
	private Object accepted;
	/**
	 * Null until setAmount, asEntries or refresh writes it; each of the three simply overwrites
	 * whatever was there before.
	 */
	private BigDecimal amount;
	/**
	 * Kept as a character array rather than a number or String, and getTotal hands out this same
	 * array.
	 */
	private char[] total;
	private BigDecimal discount;
	private Object date;
	private String sequence;
	private Year year;
	private Object dispatchNote;
	private Object invoiceNo;
	private Object voucherNo;
	private Object origin;
	private Object taxFormNo;
	private String EInvoiceNo;
	private Object month;
	private Object detail;
	private String oldName;
	private long id;
	private Object type;
	private long boyId;
	private Object ledgerName;
	/**
	 * The book's numbering range and position are stored as given by their setters, with no
	 * comparison between them, so keeping currentNumber within startFrom and endAt is left to the
	 * caller.
	 */
	private long endAt;
	private long startFrom;
	private long currentNumber;
	/**
	 * A separate int from the long currentNumber; setNumber and getNumber touch only this field.
	 */
	private int number;
	/**
	 * Print and layout switches, all false until set; each setter stores its own flag alone, so
	 * turning one on never changes another.
	 */
	private boolean companyLogo;
	private boolean printSign;
	private String terms;
	private String exciseNotes;
	private boolean itemDescription;
	private boolean consolidateInvoice;
	private boolean printControlNumber;
	private boolean ledgerDescription;
	private boolean pageNumber;
	private boolean printSeparator;
	private boolean pcs;
	private boolean printAccountBalance;
	private boolean printDestinationAddress;
	private boolean includeAdjustments;
	private boolean logoBorder;
	private boolean cashDisplay;
	private boolean printMeasuringUnit;
	private boolean supplierInfo;
	private boolean printAgent;
	private boolean printSummary;
	private boolean printServiceQty;
	private boolean printSupplyState;
	private boolean sellingDealer;
	private boolean itemComment;
	private int taxDisplay;
	private int voucherType;
	private int addressFormat;
	private long groupId;
	private long restartMode;
	private int afterSaveAction;
	private boolean detailAsInvoice;
	private int formatId;
	private boolean nameAsHeading;
	private boolean unitTotals;
	private boolean fixMrp;
	private String entryMode;
	private boolean printItemRemarks;
	private boolean printTypeRemarks;
	private boolean printStyleRemarks;
	private boolean printBarcode;
	private boolean printDueDate;
	private boolean PMarka;
	/**
	 * Stored as given with no lower bound, so zero or negative counts pass through unchanged.
	 */
	private int copies;
	private String prefix;
	private String customerType;
	private BigDecimal rate;
	/**
	 * Written only by setHeadingId(Object), which turns whatever it gets into an int; it is 0 both
	 * before any call and when the input is not a whole number.
	 */
	private int headingId;
	private String status;
	private boolean modifyRequest;
	private Object bookSettings;
	private Object ledgerList;
	private Object reportOption;
	private Object printSettings;
	private int barcodeLevel;
	private int billStyle;
	private Object countOption;
	private int printOption;
	private int voucherCategory;
	private Object unitOption;
	private Object formType;
	private Object config;
	private Object ledgerGroups;
	private Object printKey;
	private Object partyOption;
	private Object stateOption;
	/**
	 * Has a setter only; asEntries puts a party's cheque number into reference, not into this
	 * field.
	 */
	private String chequeNo;
	private Object expenseHead;

	public Object getAlias()
	{
		return alias;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public long getAgentId()
	{
		return agentId;
	}

	public long getKind()
	{
		return kind;
	}

	public BigDecimal getInvoiceAmount()
	{
		return invoiceAmount;
	}

	public Object getInvoice()
	{
		return invoice;
	}

	/**
	 * No setter replaces the Message made at construction, so a row's check result is changed by
	 * mutating the returned object in place. A copy that arrives through deserialization carries
	 * whatever Message the stream holds.
	 */
	public Message getStatusInfo()
	{
		return statusInfo;
	}

	public Object getReceivedDate()
	{
		return receivedDate;
	}

	public String getExpenseLabel()
	{
		return expenseLabel;
	}

	public Object getDebitNote()
	{
		return debitNote;
	}

	public String getNarration()
	{
		return narration;
	}

	public String getReference()
	{
		return reference;
	}

	public BigDecimal getTax2()
	{
		return tax2;
	}

	public String getName()
	{
		return name;
	}

	public BigDecimal getTax1()
	{
		return tax1;
	}

	public String getCode()
	{
		return code;
	}

	public Object getScreenNotes()
	{
		return screenNotes;
	}

	public Object getCheque()
	{
		return cheque;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getCommissionBalance()
	{
		return commissionBalance;
	}

	public Object getSalesPerson()
	{
		return salesPerson;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Object getDispatchType()
	{
		return dispatchType;
	}

	public Object getContactId()
	{
		return contactId;
	}

	public Object getAccepted()
	{
		return accepted;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	/**
	 * Returns the stored array itself, so a caller writing into it changes this entry's total.
	 */
	public char[] getTotal()
	{
		return total;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public Object getDate()
	{
		return date;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public String getSequence()
	{
		return sequence;
	}

	public Year getYear()
	{
		return year;
	}

	public Object getDispatchNote()
	{
		return dispatchNote;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public Object getVoucherNo()
	{
		return voucherNo;
	}

	public Object getOrigin()
	{
		return origin;
	}

	public Object getTaxFormNo()
	{
		return taxFormNo;
	}

	public String getEInvoiceNo()
	{
		return EInvoiceNo;
	}

	public Object getMonth()
	{
		return month;
	}

	public Object getDetail()
	{
		return detail;
	}

	public String getOldName()
	{
		return oldName;
	}

	public long getId()
	{
		return id;
	}

	public Object getType()
	{
		return type;
	}

	public long getBoyId()
	{
		return boyId;
	}

	public Object getBookSettings()
	{
		return bookSettings;
	}

	public boolean isIncludeAdjustments()
	{
		return includeAdjustments;
	}

	public boolean isPrintMeasuringUnit()
	{
		return printMeasuringUnit;
	}

	public long getRestartMode()
	{
		return restartMode;
	}

	public String getCustomerType()
	{
		return customerType;
	}

	public Object getLedgerList()
	{
		return ledgerList;
	}

	public boolean isPrintSeparator()
	{
		return printSeparator;
	}

	public Object getReportOption()
	{
		return reportOption;
	}

	public boolean isCompanyLogo()
	{
		return companyLogo;
	}

	public boolean isPrintStyleRemarks()
	{
		return printStyleRemarks;
	}

	public boolean isLogoBorder()
	{
		return logoBorder;
	}

	public Object getPrintSettings()
	{
		return printSettings;
	}

	public int getBarcodeLevel()
	{
		return barcodeLevel;
	}

	public boolean isPrintAgent()
	{
		return printAgent;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public int getBillStyle()
	{
		return billStyle;
	}

	public String getPrefix()
	{
		return prefix;
	}

	public boolean isPrintSummary()
	{
		return printSummary;
	}

	public boolean isPrintDestinationAddress()
	{
		return printDestinationAddress;
	}

	public boolean isPrintTypeRemarks()
	{
		return printTypeRemarks;
	}

	public boolean isPcs()
	{
		return pcs;
	}

	public boolean isNameAsHeading()
	{
		return nameAsHeading;
	}

	public boolean isPrintSign()
	{
		return printSign;
	}

	public boolean isItemComment()
	{
		return itemComment;
	}

	public Object getCountOption()
	{
		return countOption;
	}

	public int getCopies()
	{
		return copies;
	}

	public int getTaxDisplay()
	{
		return taxDisplay;
	}

	public boolean isFixMrp()
	{
		return fixMrp;
	}

	public boolean isPrintBarcode()
	{
		return printBarcode;
	}

	public boolean isLedgerDescription()
	{
		return ledgerDescription;
	}

	public int getPrintOption()
	{
		return printOption;
	}

	public int getAfterSaveAction()
	{
		return afterSaveAction;
	}

	public boolean isSellingDealer()
	{
		return sellingDealer;
	}

	public boolean isUnitTotals()
	{
		return unitTotals;
	}

	public int getVoucherCategory()
	{
		return voucherCategory;
	}

	public long getStartFrom()
	{
		return startFrom;
	}

	public boolean isPageNumber()
	{
		return pageNumber;
	}

	public long getEndAt()
	{
		return endAt;
	}

	public boolean isPrintControlNumber()
	{
		return printControlNumber;
	}

	public boolean isConsolidateInvoice()
	{
		return consolidateInvoice;
	}

	public Object getUnitOption()
	{
		return unitOption;
	}

	public long getCurrentNumber()
	{
		return currentNumber;
	}

	public Object getFormType()
	{
		return formType;
	}

	public boolean isPrintAccountBalance()
	{
		return printAccountBalance;
	}

	public boolean isSupplierInfo()
	{
		return supplierInfo;
	}

	public boolean isPrintServiceQty()
	{
		return printServiceQty;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public int getVoucherType()
	{
		return voucherType;
	}

	public boolean isPrintDueDate()
	{
		return printDueDate;
	}

	public boolean isPrintItemRemarks()
	{
		return printItemRemarks;
	}

	public boolean isCashDisplay()
	{
		return cashDisplay;
	}

	public String getExciseNotes()
	{
		return exciseNotes;
	}

	public String getTerms()
	{
		return terms;
	}

	public int getAddressFormat()
	{
		return addressFormat;
	}

	public boolean isDetailAsInvoice()
	{
		return detailAsInvoice;
	}

	public boolean isPMarka()
	{
		return PMarka;
	}

	public int getFormatId()
	{
		return formatId;
	}

	public Object getConfig()
	{
		return config;
	}

	public Object getLedgerGroups()
	{
		return ledgerGroups;
	}

	public boolean isItemDescription()
	{
		return itemDescription;
	}

	public Object getPrintKey()
	{
		return printKey;
	}

	public Object getPartyOption()
	{
		return partyOption;
	}

	public Object getStateOption()
	{
		return stateOption;
	}

	public boolean isPrintSupplyState()
	{
		return printSupplyState;
	}

	/** The id of the voucher heading printed on the book's vouchers (0 = none), as the heading store and the print configs (SlipConfig) key it. */
	public int getHeadingId()
	{
		return headingId;
	}

	public int getNumber()
	{
		return number;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public String getDrCr()
	{
		return drCr;
	}

	public void setDrCr(String drCr)
	{
		this.drCr = drCr;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setChecked(boolean checked)
	{
		this.checked = checked;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Accepts any type; the value affects amount only when refresh later finds a BigDecimal here.
	 */
	public void setText(Object text)
	{
		this.text = text;
	}

	public void setLedgerName(Object ledgerName)
	{
		this.ledgerName = ledgerName;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setSequence(String sequence)
	{
		this.sequence = sequence;
	}

	public void setEndAt(long endAt)
	{
		this.endAt = endAt;
	}

	public void setStartFrom(long startFrom)
	{
		this.startFrom = startFrom;
	}

	public void setCurrentNumber(long currentNumber)
	{
		this.currentNumber = currentNumber;
	}

	public void setNumber(int number)
	{
		this.number = number;
	}

	public void setCompanyLogo(boolean companyLogo)
	{
		this.companyLogo = companyLogo;
	}

	public void setPrintSign(boolean printSign)
	{
		this.printSign = printSign;
	}

	public void setTerms(String terms)
	{
		this.terms = terms;
	}

	public void setExciseNotes(String exciseNotes)
	{
		this.exciseNotes = exciseNotes;
	}

	public void setItemDescription(boolean itemDescription)
	{
		this.itemDescription = itemDescription;
	}

	public void setConsolidateInvoice(boolean consolidateInvoice)
	{
		this.consolidateInvoice = consolidateInvoice;
	}

	public void setPrintControlNumber(boolean printControlNumber)
	{
		this.printControlNumber = printControlNumber;
	}

	public void setLedgerDescription(boolean ledgerDescription)
	{
		this.ledgerDescription = ledgerDescription;
	}

	public void setPageNumber(boolean pageNumber)
	{
		this.pageNumber = pageNumber;
	}

	public void setPrintSeparator(boolean printSeparator)
	{
		this.printSeparator = printSeparator;
	}

	public void setPcs(boolean pcs)
	{
		this.pcs = pcs;
	}

	public void setPrintAccountBalance(boolean printAccountBalance)
	{
		this.printAccountBalance = printAccountBalance;
	}

	public void setPrintDestinationAddress(boolean printDestinationAddress)
	{
		this.printDestinationAddress = printDestinationAddress;
	}

	public void setIncludeAdjustments(boolean includeAdjustments)
	{
		this.includeAdjustments = includeAdjustments;
	}

	public void setLogoBorder(boolean logoBorder)
	{
		this.logoBorder = logoBorder;
	}

	public void setCashDisplay(boolean cashDisplay)
	{
		this.cashDisplay = cashDisplay;
	}

	public void setPrintMeasuringUnit(boolean printMeasuringUnit)
	{
		this.printMeasuringUnit = printMeasuringUnit;
	}

	public void setSupplierInfo(boolean supplierInfo)
	{
		this.supplierInfo = supplierInfo;
	}

	public void setPrintAgent(boolean printAgent)
	{
		this.printAgent = printAgent;
	}

	public void setPrintSummary(boolean printSummary)
	{
		this.printSummary = printSummary;
	}

	public void setPrintServiceQty(boolean printServiceQty)
	{
		this.printServiceQty = printServiceQty;
	}

	public void setPrintSupplyState(boolean printSupplyState)
	{
		this.printSupplyState = printSupplyState;
	}

	public void setSellingDealer(boolean sellingDealer)
	{
		this.sellingDealer = sellingDealer;
	}

	public void setItemComment(boolean itemComment)
	{
		this.itemComment = itemComment;
	}

	public void setTaxDisplay(int taxDisplay)
	{
		this.taxDisplay = taxDisplay;
	}

	public void setVoucherType(int voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setAddressFormat(int addressFormat)
	{
		this.addressFormat = addressFormat;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setRestartMode(long restartMode)
	{
		this.restartMode = restartMode;
	}

	public void setAfterSaveAction(int afterSaveAction)
	{
		this.afterSaveAction = afterSaveAction;
	}

	public void setDetailAsInvoice(boolean detailAsInvoice)
	{
		this.detailAsInvoice = detailAsInvoice;
	}

	public void setFormatId(int formatId)
	{
		this.formatId = formatId;
	}

	public void setNameAsHeading(boolean nameAsHeading)
	{
		this.nameAsHeading = nameAsHeading;
	}

	public void setUnitTotals(boolean unitTotals)
	{
		this.unitTotals = unitTotals;
	}

	public void setFixMrp(boolean fixMrp)
	{
		this.fixMrp = fixMrp;
	}

	public void setEntryMode(String entryMode)
	{
		this.entryMode = entryMode;
	}

	public void setPrintItemRemarks(boolean printItemRemarks)
	{
		this.printItemRemarks = printItemRemarks;
	}

	public void setPrintTypeRemarks(boolean printTypeRemarks)
	{
		this.printTypeRemarks = printTypeRemarks;
	}

	public void setPrintStyleRemarks(boolean printStyleRemarks)
	{
		this.printStyleRemarks = printStyleRemarks;
	}

	public void setPrintBarcode(boolean printBarcode)
	{
		this.printBarcode = printBarcode;
	}

	public void setPrintDueDate(boolean printDueDate)
	{
		this.printDueDate = printDueDate;
	}

	public void setPMarka(boolean PMarka)
	{
		this.PMarka = PMarka;
	}

	public void setCopies(int copies)
	{
		this.copies = copies;
	}

	public void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}

	public void setCustomerType(String customerType)
	{
		this.customerType = customerType;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	/**
	 * Overwrites any value that refresh or asEntries put here, and a later refresh with BigDecimal
	 * text overwrites this in turn.
	 */
	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	/** The heading's id as the heading record holds it (a number, or its text); 0 when none. */
	public void setHeadingId(Object headingId)
	{
		// A Number is narrowed with intValue: Integer 7 gives 7, Double 3.9 gives 3, and Long
		// 5000000000 keeps only its low 32 bits, giving 705032704.
		if (headingId instanceof Number) {
			this.headingId = ((Number) headingId).intValue();
		} else if (headingId != null && headingId.toString().trim().matches("-?\\d+")) {
			// The pattern does not bound the length, so digit text beyond the int range, such as
			// "3000000000", makes parseInt throw NumberFormatException and headingId keeps its old
			// value.
			this.headingId = Integer.parseInt(headingId.toString().trim());
		} else {
			// Null, non-numeric text and any other object reset the id to 0 rather than keeping
			// the previous value.
			this.headingId = 0;
		}
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setBookSettings(Object bookSettings)
	{
		this.bookSettings = bookSettings;
	}

	public void setPrintSettings(Object printSettings)
	{
		this.printSettings = printSettings;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setChequeNo(String chequeNo)
	{
		this.chequeNo = chequeNo;
	}

	public Object getExpenseHead()
	{
		return expenseHead;
	}

	public void setExpenseHead(Object expenseHead)
	{
		this.expenseHead = expenseHead;
	}

	public void setExpenseLabel(String expenseLabel)
	{
		this.expenseLabel = expenseLabel;
	}

	/**
	 * Declared below the accessors but serialized like every other field, since Java serialization
	 * matches fields by name, not by their position in the source.
	 */
	private String ledgerType;

	public String getLedgerType()
	{
		return ledgerType;
	}

	public void setLedgerType(String ledgerType)
	{
		this.ledgerType = ledgerType;
	}

	/** Takes the amount text (the rounded amount set for printing) as the entry amount. */
	public void refresh()
	{
		// The type test comes before the cast, so null or a non-BigDecimal text leaves amount
		// untouched with no ClassCastException. On success, amount refers to the same BigDecimal
		// object as text.
		if (text instanceof BigDecimal)
		{
			amount = (BigDecimal) text;
		}
	}
	/**
	 * Of these seven fields, only printFormat has a setter in this class; the others are read
	 * through their getters.
	 */
	private int printMode;
	private long messageCode;
	private String bookType;
	private int mode;
	private long voucherId;
	private String typeCode;
	private int printFormat;

	public int getPrintMode()
	{
		return printMode;
	}

	public long getMessageCode()
	{
		return messageCode;
	}

	public String getBookType()
	{
		return bookType;
	}

	public int getMode()
	{
		return mode;
	}

	public long getVoucherId()
	{
		return voucherId;
	}

	public String getTypeCode()
	{
		return typeCode;
	}

	public int getPrintFormat()
	{
		return printFormat;
	}

	public void setPrintFormat(int printFormat)
	{
		this.printFormat = printFormat;
	}

	/** The entry's ledger details as shown with the entry (fund scheme vouchers). */
	private String ledgerText;

	public String getLedgerText()
	{
		return ledgerText;
	}

	public void setLedgerText(String ledgerText)
	{
		this.ledgerText = ledgerText;
	}

	/** The book's print options (BookConfigPanel saves their codes). */
	public void setUnitOption(Object unitOption)
	{
		this.unitOption = unitOption;
	}

	public void setCountOption(Object countOption)
	{
		this.countOption = countOption;
	}

	public void setReportOption(Object reportOption)
	{
		this.reportOption = reportOption;
	}

	public void setPartyOption(Object partyOption)
	{
		this.partyOption = partyOption;
	}

	public void setStateOption(Object stateOption)
	{
		this.stateOption = stateOption;
	}

	/** The book's ledger group ids, "id;" text (BookConfigPanel: ListFieldFormatter.parseList of its group list). */
	public void setLedgerGroups(Object ledgerGroups)
	{
		this.ledgerGroups = ledgerGroups;
	}

	/** The book's ledger list, "id;" text (BookConfigPanel's ledger list field). */
	public void setLedgerList(Object ledgerList)
	{
		this.ledgerList = ledgerList;
	}

	/** A book configuration's config value (004 EntryDialog saves it again, BillCalculator.toConfigValue). */
	public void setConfig(Object config)
	{
		this.config = config;
	}

	/**
	 * = setName: 004 SaleReturnTable gives each row the party's name with its agent in brackets
	 * (ValueFormatter.computeBalance = getPartyName, as SaleInvoiceTable's setPartyName line), which
	 * its "Name" column shows with the alias.
	 */
	public void setComputedBalance(String partyName)
	{
		// Writes through setName, so this value and a plain setName share one field, and whichever
		// runs last is what getName returns.
		setName(partyName);
	}

	/** The form type as the book configuration window saves it (BillCalculator.displayName). */
	public void setFormType(Object formType)
	{
		this.formType = formType;
	}

	/**
	 * The receipt form's rows (VoucherParty) as the voucher printer reads its rows
	 * (VoucherPrinter2.printReceipt): the party's account, amount and narration, its cheque number
	 * as the reference. Other rows stay as they are.
	 */
	public static java.util.Vector asEntries(java.util.Vector rows)
	{
		// A null list gives null rather than an empty Vector, while an empty list gives a new
		// empty Vector.
		if (rows == null)
		{
			return null;
		}
		// Results go into a new Vector with the input's size and order; the input is read but not
		// changed.
		java.util.Vector entries = new java.util.Vector();
		for (Object row : rows)
		{
			// A null element fails the instanceof test and is added as null. Non-party rows are
			// added as the same objects, not copies.
			if (row instanceof VoucherParty)
			{
				VoucherParty party = (VoucherParty) row;
				// The fresh entry also gets its own new Message for statusInfo from the field
				// initializer; every field not set below stays null, 0 or false.
				VoucherEntry entry = new VoucherEntry();
				// Takes the party's primitive accountId and ignores its nullable ledgerId, unlike
				// the VoucherItem constructor, which prefers ledgerId. Example: a party with
				// accountId 12, amount 500.00, narration "rent" and cheque "C1" becomes an entry
				// with accountId 12, amount 500.00, narration "rent" and reference "C1".
				entry.setAccountId(party.getAccountId());
				entry.setAmount(party.getAmount());
				entry.setNarration(party.getNarration());
				entry.setReference(party.getChequeNo());
				// Reassigning the loop variable only changes what is added next; the input Vector
				// still holds the original VoucherParty.
				row = entry;
			}
			// Converted entries and untouched rows sit side by side in the result, so readers of
			// the Vector must handle both types.
			entries.add(row);
		}
		return entries;
	}
}
