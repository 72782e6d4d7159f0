/*
 * Holds one entry row for account statements and voucher listings, extending Message and able to
 * be serialized and cloned. It carries dates, amounts, party and voucher references, and nested
 * Vectors of items, lines and adjustments. Several getters read a single field under more than one
 * name: getName, getVoucherDate and getDate all return the same date, getDescription and
 * getParticulars return the particulars, and getVoucherCode and getVoucherType return the voucher
 * type. setDescription and setParticulars write the same field, so the later call wins. Days are
 * kept as an int, and the long overload of setDays narrows its argument into it.
 */
package com.as.common;

import com.as.common.messages.Section;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/** LedgerEntry2: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerEntry2 extends Message implements Serializable, Cloneable
{
	/**
	 * Kept at 1L so that entries serialized with this class stay readable; changing it breaks
	 * reading older streams.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This single date backs getDate, getName and getVoucherDate, so one setDate call changes all
	 * three.
	 */
	private Date date;
	private BigDecimal balance;
	private long averageDays;
	private long sis_id;
	private BigDecimal total;
	private long ho_id;
	/**
	 * The Vector fields are raw lists whose elements come back as Object, and their getters return
	 * the stored list itself, so any edit a caller makes through a getter changes this entry.
	 */
	private Vector adjustments;
	private Vector wagesItems;
	/**
	 * getVoucherType returns this as a String, while getVoucherCode returns the same value typed
	 * as Object.
	 */
	private String voucherType;
	private String type;
	private String entryType;
	private String groupLabel;
	private Vector items;
	private String typeName;
	/**
	 * debitText and creditText are BigDecimals written by their own setters, separate from debit,
	 * credit, debitAmount and creditAmount.
	 */
	private BigDecimal debitText;
	private BigDecimal creditText;
	private BigDecimal adjustment;
	private String group;
	private BigDecimal statementAmount;
	private String oldName;
	private String flagMessage;
	private String label;
	private Object referenceDate;
	private String sourceCode;
	private int returnFlag;
	private Object factor;
	private Section section;
	private String narration;
	private BigDecimal gst;
	private Vector billAdjustments;
	private BigDecimal tax2;
	private Object refNo;
	private java.math.BigDecimal totalAmount;
	private BigDecimal tax;
	/**
	 * Shared by setParticulars and setDescription, and read by both getParticulars and
	 * getDescription.
	 */
	private String particulars;
	private BigDecimal commissionBalance;
	private String salesPerson;
	private Object deliveryMode;
	/**
	 * throughRef and through are separate strings, and each is read by its own getter.
	 */
	private String throughRef;
	private Object number;
	private Vector itemLines;
	private Vector invoiceLines;
	private int flag;
	private Object base;
	private long docNo;
	private Object series;
	private Object referenceNo;
	private Object matchItem;
	private Object packUnit;
	private Object sortOrder;
	private Object lotId;
	private BigDecimal balanceAmount;
	private BigDecimal extraDeduction;
	private Object looseQuantity;
	private String accountName;
	private BigDecimal tax1;
	private String sortKey;
	private BigDecimal debitAmount;
	private Object seriesName;
	private Object challanNo;
	private Object sourceRef;
	private Object tranId;
	private Object agent;
	private String note;
	private BigDecimal amount;
	private Period period;
	private BigDecimal discount;
	private String voucherNo;
	private long linkedAccountId;
	private Vector lines;
	private java.math.BigDecimal unitPrice;
	private String partyName;
	private long codeId;
	private BigDecimal closingBalance;
	private Object title;
	private Object groupName;
	private long catalogId;
	/**
	 * Typed Object, so setReference accepts text or a number, and getReference converts it with
	 * toString.
	 */
	private Object reference;
	private Object specialDiscount;
	private Object code;
	private int rid;
	private BigDecimal netDiscount;
	private String narrative;
	private Branch branch;
	private String remark;
	/**
	 * accountId, voucherId and partyId are primitive longs that read as 0 when unset, while
	 * linkedPartyId is an int.
	 */
	private long accountId;
	private String remarks;
	private long voucherId;
	private long counterAccountId;
	private BigDecimal discountValue;
	private Object grNo;
	private BigDecimal itemAmount;
	private int flag_id;
	private long partyAccountId;
	private long ownerId;
	private BigDecimal debit;
	private BigDecimal otherTax;
	private String voucherSuffix;
	private Object packQuantity;
	private BigDecimal communityBalance;
	private Object messageInTime;
	private Object entrySource;
	private long typeId;
	private BigDecimal invoiceAmount;
	private BigDecimal discountTax;
	private java.math.BigDecimal roundOff;
	private Object extraTradeDiscount;
	private BigDecimal adjustmentAmount;
	/**
	 * An int: setDays(long) narrows its argument into this field, and getDays widens it back to a
	 * long.
	 */
	private int days;
	private String chequeNo;
	private Object entryId;
	private BigDecimal charge;
	private int linkedPartyId;
	private Object salePerson;
	private Object noOfCases;
	private String through;
	/**
	 * A primitive long, so an entry with no party reads as 0, not null.
	 */
	private long partyId;
	private BigDecimal creditAmount;
	private Object documentLabel;
	private Object invoiceNo;
	private Object tradeDiscount;
	private BigDecimal deduction;
	private BigDecimal credit;
	private int serviceFlag;
	private String displayText;

	public String getLabel()
	{
		return label;
	}

	public Object getReferenceDate()
	{
		return referenceDate;
	}

	public String getSourceCode()
	{
		return sourceCode;
	}

	public int getReturnFlag()
	{
		return returnFlag;
	}

	public Object getFactor()
	{
		return factor;
	}

	public Section getSection()
	{
		return section;
	}

	public String getNarration()
	{
		return narration;
	}

	public BigDecimal getGst()
	{
		return gst;
	}

	public Vector getBillAdjustments()
	{
		return billAdjustments;
	}

	public BigDecimal getTax2()
	{
		return tax2;
	}

	public Object getRefNo()
	{
		return refNo;
	}

	public BigDecimal getAdjustment()
	{
		return adjustment;
	}

	public java.math.BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public BigDecimal getTax()
	{
		return tax;
	}

	public String getParticulars()
	{
		return particulars;
	}

	public BigDecimal getCommissionBalance()
	{
		return commissionBalance;
	}

	public String getSalesPerson()
	{
		return salesPerson;
	}

	public Object getDeliveryMode()
	{
		return deliveryMode;
	}

	public String getThroughRef()
	{
		return throughRef;
	}

	public Object getNumber()
	{
		return number;
	}

	public Vector getItemLines()
	{
		return itemLines;
	}

	public Vector getInvoiceLines()
	{
		return invoiceLines;
	}

	public int getFlag()
	{
		return flag;
	}

	/** 039's statement printers' name for {@link #getParticulars()}: AccountStatementPrinter compares and relabels the opening row by it and VoucherDataSource prints it as the particulars. */
	public String getDescription()
	{
		return particulars;
	}

	public String getOldName()
	{
		return oldName;
	}

	public Object getBase()
	{
		return base;
	}

	public long getSis_id()
	{
		return sis_id;
	}

	public String getType()
	{
		return type;
	}

	public long getDocNo()
	{
		return docNo;
	}

	public Object getSeries()
	{
		return series;
	}

	public Object getReferenceNo()
	{
		return referenceNo;
	}

	public Object getMatchItem()
	{
		return matchItem;
	}

	public Object getPackUnit()
	{
		return packUnit;
	}

	public Object getSortOrder()
	{
		return sortOrder;
	}

	public Object getLotId()
	{
		return lotId;
	}

	public BigDecimal getBalanceAmount()
	{
		return balanceAmount;
	}

	public BigDecimal getExtraDeduction()
	{
		return extraDeduction;
	}

	/** The row's date: 039's NameOrderComparator and ItemComparator (AccountStatementPrinter.sortByDate) order the rows by it under this name. */
	public Date getName()
	{
		return date;
	}

	public Object getLooseQuantity()
	{
		return looseQuantity;
	}

	public String getAccountName()
	{
		return accountName;
	}

	public BigDecimal getTax1()
	{
		return tax1;
	}

	public String getSortKey()
	{
		return sortKey;
	}

	public void setSortKey(String sortKey)
	{
		this.sortKey = sortKey;
	}

	public BigDecimal getDebitAmount()
	{
		return debitAmount;
	}

	public Object getSeriesName()
	{
		return seriesName;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public Object getSourceRef()
	{
		return sourceRef;
	}

	public Object getTranId()
	{
		return tranId;
	}

	public long getHo_id()
	{
		return ho_id;
	}

	public BigDecimal getStatementAmount()
	{
		return statementAmount;
	}

	public Object getAgent()
	{
		return agent;
	}

	public String getNote()
	{
		return note;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Period getPeriod()
	{
		return period;
	}

	public Date getDate()
	{
		return date;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public String getVoucherNo()
	{
		return voucherNo;
	}

	public long getLinkedAccountId()
	{
		return linkedAccountId;
	}

	/** = getVoucherType (R, P, S, I, J ...): 039's ledger book data source (VoucherDataSource) names the entry's voucher by it under this name. */
	public Object getVoucherCode()
	{
		return voucherType;
	}

	public Vector getLines()
	{
		return lines;
	}

	public java.math.BigDecimal getUnitPrice()
	{
		return unitPrice;
	}

	public Vector getItems()
	{
		return items;
	}

	public String getPartyName()
	{
		return partyName;
	}

	public long getCodeId()
	{
		return codeId;
	}

	public BigDecimal getClosingBalance()
	{
		return closingBalance;
	}

	public Object getTitle()
	{
		return title;
	}

	public Object getGroupName()
	{
		return groupName;
	}

	public long getCatalogId()
	{
		return catalogId;
	}

	/** The reference as text (it is set from text or from a document number). */
	public String getReference()
	{
		// An unset reference returns null rather than the text "null"; a Long 1024 comes back as
		// "1024", and a String comes back as the same text.
		return reference == null ? null : reference.toString();
	}

	public Object getSpecialDiscount()
	{
		return specialDiscount;
	}

	public Object getCode()
	{
		return code;
	}

	public int getRid()
	{
		return rid;
	}

	public BigDecimal getNetDiscount()
	{
		return netDiscount;
	}

	public String getNarrative()
	{
		return narrative;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public Branch getBranch()
	{
		return branch;
	}

	public String getRemark()
	{
		return remark;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public long getVoucherId()
	{
		return voucherId;
	}

	public long getCounterAccountId()
	{
		return counterAccountId;
	}

	public BigDecimal getDiscountValue()
	{
		return discountValue;
	}

	public Object getGrNo()
	{
		return grNo;
	}

	public BigDecimal getItemAmount()
	{
		return itemAmount;
	}

	public int getFlag_id()
	{
		return flag_id;
	}

	public long getPartyAccountId()
	{
		return partyAccountId;
	}

	public long getOwnerId()
	{
		return ownerId;
	}

	public String getVoucherType()
	{
		return voucherType;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}

	public BigDecimal getOtherTax()
	{
		return otherTax;
	}

	public String getVoucherSuffix()
	{
		return voucherSuffix;
	}

	public Object getPackQuantity()
	{
		return packQuantity;
	}

	public BigDecimal getCommunityBalance()
	{
		return communityBalance;
	}

	public Vector getAdjustments()
	{
		return adjustments;
	}

	public Object getMessageInTime()
	{
		return messageInTime;
	}

	public Object getEntrySource()
	{
		return entrySource;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public String getEntryType()
	{
		return entryType;
	}

	public BigDecimal getInvoiceAmount()
	{
		return invoiceAmount;
	}

	public BigDecimal getDiscountTax()
	{
		return discountTax;
	}

	public java.math.BigDecimal getRoundOff()
	{
		return roundOff;
	}

	public Object getExtraTradeDiscount()
	{
		return extraTradeDiscount;
	}

	public BigDecimal getAdjustmentAmount()
	{
		return adjustmentAmount;
	}

	/** The days as a long, as the statement printers collect them (AccountStatementPrinter.allocateBalances). */
	public long getDays()
	{
		// Widening from int to long is exact, so this returns the last int stored; for example, 45
		// stays 45.
		return days;
	}

	public String getChequeNo()
	{
		return chequeNo;
	}

	public Object getEntryId()
	{
		return entryId;
	}

	public BigDecimal getCharge()
	{
		return charge;
	}

	public String getGroup()
	{
		return group;
	}

	public int getLinkedPartyId()
	{
		return linkedPartyId;
	}

	public Object getSalePerson()
	{
		return salePerson;
	}

	public Object getNoOfCases()
	{
		return noOfCases;
	}

	public String getThrough()
	{
		return through;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public BigDecimal getCreditAmount()
	{
		return creditAmount;
	}

	public Object getDocumentLabel()
	{
		return documentLabel;
	}

	/** 039's VoucherDataSource's name for {@link #getDate()} (the printed date of rows AccountStatementPrinter dates with setDate). */
	public Date getVoucherDate()
	{
		return date;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public Object getTradeDiscount()
	{
		return tradeDiscount;
	}

	public BigDecimal getDeduction()
	{
		return deduction;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public int getServiceFlag()
	{
		return serviceFlag;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setAverageDays(long averageDays)
	{
		this.averageDays = averageDays;
	}

	public void setSis_id(long sis_id)
	{
		this.sis_id = sis_id;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	public void setHo_id(long ho_id)
	{
		this.ho_id = ho_id;
	}

	/** Sets the particulars (see {@link #getDescription()}). */
	public void setDescription(String description)
	{
		// Writes the same field as setParticulars, so after setParticulars("A") followed by
		// setDescription("B"), both getDescription and getParticulars return "B".
		this.particulars = description;
	}

	public void setAdjustments(Vector adjustments)
	{
		this.adjustments = adjustments;
	}

	public void setWagesItems(Vector wagesItems)
	{
		this.wagesItems = wagesItems;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setGroupLabel(String groupLabel)
	{
		this.groupLabel = groupLabel;
	}

	/**
	 * Keeps the caller's Vector itself rather than a copy, so later changes the caller makes to
	 * that list show up in this entry.
	 */
	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}

	public void setDebitText(BigDecimal debitText)
	{
		this.debitText = debitText;
	}

	public void setCreditText(BigDecimal creditText)
	{
		this.creditText = creditText;
	}

	public void setAdjustment(BigDecimal adjustment)
	{
		this.adjustment = adjustment;
	}

	public void setGroup(String group)
	{
		this.group = group;
	}

	public void setStatementAmount(BigDecimal statementAmount)
	{
		this.statementAmount = statementAmount;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setCredit(BigDecimal credit)
	{
		this.credit = credit;
	}

	public void setDebit(BigDecimal debit)
	{
		this.debit = debit;
	}

	public void setVoucherNo(String voucherNo)
	{
		this.voucherNo = voucherNo;
	}

	public void setVoucherId(long voucherId)
	{
		this.voucherId = voucherId;
	}

	/**
	 * An int argument binds to this overload directly, while a long argument binds to the overload
	 * below, which then calls this one.
	 */
	public void setDays(int days)
	{
		this.days = days;
	}

	/**
	 * Accepts any object, including null, which getReference then returns as null.
	 */
	public void setReference(Object reference)
	{
		this.reference = reference;
	}

	public void setDisplayText(String displayText)
	{
		this.displayText = displayText;
	}

	public void setParticulars(String particulars)
	{
		this.particulars = particulars;
	}

	public void setGst(BigDecimal gst)
	{
		this.gst = gst;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	/** The days given as a long (date differences). */
	public void setDays(long days)
	{
		// The cast keeps only the low 32 bits: a difference of 30 days stores 30, but 2147483648
		// would store -2147483648.
		setDays((int) days);
	}

	// the statement row's setters (AccountStatement's rows are TdsEntry, a LedgerEntry2)
	public void setClosingBalance(BigDecimal closingBalance)
	{
		this.closingBalance = closingBalance;
	}

	public void setChequeNo(String chequeNo)
	{
		this.chequeNo = chequeNo;
	}

	public void setSalesPerson(String salesPerson)
	{
		this.salesPerson = salesPerson;
	}

	public void setFlag_id(int flag_id)
	{
		this.flag_id = flag_id;
	}

	/** A copy of the entry (its fields, not the objects they refer to). */
	@Override
	public Object clone()
	{
		// Adds no copying of its own to Message's clone, so the items, lines and adjustments
		// Vectors are duplicated only as far as that method duplicates them; where a copy shares a
		// list, changing it through the copy also changes the original.
		return super.clone();
	}
}
