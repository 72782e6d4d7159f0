/*
 * Carries one report row: amounts, day counts, dates and text for a single entry, filled by
 * setters and read back by getters. Several names share a field: setDate and setInvoiceDate both
 * write the invoice date, which getInvoiceDate returns as stored and getDate returns as a fresh
 * java.sql.Date; getInvoiceNo and getVoucherNo both read the invoice number; setParticulars and
 * setDescription both write the particulars. Look-alike names such as netValue and nettValue, or
 * overdueDays and daysOverdue, are separate fields, so writing one never changes the other.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** MessageRow: plain data carried to and from the server, with the fields its callers set and read. */
public class MessageRow extends Message
{
	/**
	 * Kept at 1 so a serialized row still reads back after compatible changes; both ends need
	 * compatible copies of this class.
	 */
	private static final long serialVersionUID = 1L;

	private String groupKey;
	/**
	 * This and every other BigDecimal field start null, not zero, so code that adds row amounts
	 * must test for null before calling add.
	 */
	private BigDecimal interest;
	private BigDecimal grossAmount;
	private BigDecimal netAmount;
	private BigDecimal dueAmount;
	/**
	 * The only instance field given a starting value: a fresh row returns a Long 0 from
	 * getCreditDays, while the other Object fields start null; setCreditDays(null) still makes it
	 * null.
	 */
	private Object creditDays = 0L;
	private BigDecimal nettInterest;
	/**
	 * A plain count stored as given by setRows; nothing here ties it to the number of rows in any
	 * list.
	 */
	private int rows;
	/**
	 * Separate from balanceText, which is also a BigDecimal and can only be written here.
	 */
	private BigDecimal balance;
	private BigDecimal otherTotal;
	/**
	 * Written by setDebug and read only through canDebug; there is no isDebug getter.
	 */
	private boolean debug;
	private BigDecimal outstanding;
	private BigDecimal interestAmount;
	/**
	 * Read by both getInvoiceNo and getVoucherNo, so a row set with setInvoiceNo("A-17") returns
	 * "A-17" from either.
	 */
	private String invoiceNo;
	private String oldName;
	private String flagMessage;
	private String extraText;
	private String itemKey;
	private String rateText;
	private BigDecimal overdueCharge;
	private BigDecimal netValue;
	private BigDecimal lessAmount;
	private BigDecimal additionalAmount;
	private BigDecimal adjustedAmount;
	/**
	 * Typed Object: setParticulars takes any value, while setDescription can only put a String
	 * here; either call replaces what the other wrote.
	 */
	private Object particulars;
	/**
	 * Kept apart from the String flagMessage; setting one leaves the other as it was.
	 */
	private long flag_id;
	private BigDecimal taxAmount;
	private Object reference;
	private BigDecimal balanceText;
	private String userName;
	private Object overDays;
	private Object adjustedDate;
	private BigDecimal receipt;
	private BigDecimal adjustedNett;
	private BigDecimal discountAmount;
	private BigDecimal signedAmount;
	private BigDecimal receiptAmount;
	private Object discountPercent;
	private BigDecimal debit;
	/**
	 * Separate from the String groupKey: setGroupKey never changes this field, which has no setter
	 * in this class.
	 */
	private Object groupingKey;
	/**
	 * Three day counts live side by side: dueDays, days and overdueDays are longs with setters,
	 * while daysOutstanding, daysOverdue and overDays are Objects with getters only, so
	 * setOverdueDays does not change getDaysOverdue.
	 */
	private long dueDays;
	private Object daysOutstanding;
	private BigDecimal discNett;
	private java.sql.Date settlementDate;
	/**
	 * Holds either a java.util.Date from setInvoiceDate or a java.sql.Date from setDate;
	 * getInvoiceDate returns whichever object was stored, and a later call to either setter
	 * replaces it.
	 */
	private java.util.Date invoiceDate;
	private BigDecimal nett;
	private java.sql.Date entryDate;
	private long days;
	private java.sql.Date adjustmentDate;
	private BigDecimal discountNett;
	private Object quantity;
	private BigDecimal othersAmount;
	/**
	 * Distinct from netValue, nett and netAmount; each has its own getter, and only netValue and
	 * netAmount have setters here.
	 */
	private BigDecimal nettValue;
	private long accountId;
	private BigDecimal others;
	private Object cases;
	private Object daysOverdue;
	private BigDecimal amount;
	private BigDecimal otherCharges;
	private BigDecimal discount;
	/**
	 * Two credit figures are kept: creditAmount has both getter and setter, while credit can only
	 * be read here.
	 */
	private BigDecimal creditAmount;
	private boolean backgroundTask;
	private int ageInDays;
	private Object overdue;
	private java.util.Date dueDate;
	private BigDecimal credit;
	private long itemId;
	private BigDecimal deduction;
	private String referenceText;
	private long overdueDays;
	private BigDecimal d;
	private BigDecimal c;
	private BigDecimal a;
	private BigDecimal b;
	private BigDecimal k;
	private BigDecimal i;
	private BigDecimal h;
	private BigDecimal g;
	private BigDecimal j;
	private BigDecimal e;
	private BigDecimal f;
	private Object p;
	private Object t;
	private Object w;
	private BigDecimal s;
	private Object n;
	private BigDecimal l;
	private Object v;
	private BigDecimal u;
	private long q;
	private Object m;

	public Object getOverDays()
	{
		return overDays;
	}

	public BigDecimal getNetValue()
	{
		return netValue;
	}

	public Object getAdjustedDate()
	{
		return adjustedDate;
	}

	public BigDecimal getReceipt()
	{
		return receipt;
	}

	public BigDecimal getAdjustedNett()
	{
		return adjustedNett;
	}

	public int getRows()
	{
		return rows;
	}

	public BigDecimal getDiscountAmount()
	{
		return discountAmount;
	}

	public BigDecimal getSignedAmount()
	{
		return signedAmount;
	}

	public BigDecimal getReceiptAmount()
	{
		return receiptAmount;
	}

	public Object getDiscountPercent()
	{
		return discountPercent;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}

	public Object getGroupingKey()
	{
		return groupingKey;
	}

	public BigDecimal getOtherTotal()
	{
		return otherTotal;
	}

	public BigDecimal getInterestAmount()
	{
		return interestAmount;
	}

	public long getDueDays()
	{
		return dueDays;
	}

	public BigDecimal getOutstanding()
	{
		return outstanding;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public BigDecimal getLessAmount()
	{
		return lessAmount;
	}

	public String getExtraText()
	{
		return extraText;
	}

	public Object getDaysOutstanding()
	{
		return daysOutstanding;
	}

	public BigDecimal getDiscNett()
	{
		return discNett;
	}

	public BigDecimal getAdjustedAmount()
	{
		return adjustedAmount;
	}

	public java.sql.Date getSettlementDate()
	{
		return settlementDate;
	}

	public java.util.Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public BigDecimal getNett()
	{
		return nett;
	}

	public String getGroupKey()
	{
		return groupKey;
	}

	public Object getParticulars()
	{
		return particulars;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public java.sql.Date getEntryDate()
	{
		return entryDate;
	}

	public long getDays()
	{
		return days;
	}

	public java.sql.Date getAdjustmentDate()
	{
		return adjustmentDate;
	}

	public BigDecimal getDiscountNett()
	{
		return discountNett;
	}

	public Object getQuantity()
	{
		return quantity;
	}

	public BigDecimal getOthersAmount()
	{
		return othersAmount;
	}

	public BigDecimal getNettValue()
	{
		return nettValue;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public BigDecimal getOthers()
	{
		return others;
	}

	public BigDecimal getGrossAmount()
	{
		return grossAmount;
	}

	public Object getCases()
	{
		return cases;
	}

	public Object getDaysOverdue()
	{
		return daysOverdue;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getOtherCharges()
	{
		return otherCharges;
	}

	/** The row's invoice date (EntryComparator3 orders the rows by it). */
	public java.sql.Date getDate()
	{
		// A null invoice date gives null rather than an exception; otherwise a new java.sql.Date
		// with the same millisecond value is built on every call, time of day included, so
		// changing the returned object leaves the row unchanged.
		return invoiceDate == null ? null : new java.sql.Date(invoiceDate.getTime());
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public BigDecimal getCreditAmount()
	{
		return creditAmount;
	}

	public BigDecimal getNetAmount()
	{
		return netAmount;
	}

	public Object getCreditDays()
	{
		return creditDays;
	}

	public boolean isBackgroundTask()
	{
		return backgroundTask;
	}

	public int getAgeInDays()
	{
		return ageInDays;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	/** The row's invoice no (EntryComparator3 orders the rows of a day by it). */
	public String getVoucherNo()
	{
		return invoiceNo;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public BigDecimal getOverdueCharge()
	{
		return overdueCharge;
	}

	public Object getOverdue()
	{
		return overdue;
	}

	public java.util.Date getDueDate()
	{
		return dueDate;
	}

	public BigDecimal getDueAmount()
	{
		return dueAmount;
	}

	public BigDecimal getNettInterest()
	{
		return nettInterest;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public String getOldName()
	{
		return oldName;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getDeduction()
	{
		return deduction;
	}

	public String getReferenceText()
	{
		return referenceText;
	}

	public long getOverdueDays()
	{
		return overdueDays;
	}

	public String getUserName()
	{
		return userName;
	}

	public BigDecimal getInterest()
	{
		return interest;
	}

	public long getFlag_id()
	{
		return flag_id;
	}

	public void setGroupKey(String groupKey)
	{
		this.groupKey = groupKey;
	}

	/** AdjustmentStatementPrinter's name for {@link #setParticulars(Object)} (the row's text, which the statement data sources print as its particulars). */
	public void setDescription(String description)
	{
		// A String stored in the Object field, so getParticulars afterwards returns that same
		// String.
		this.particulars = description;
	}

	public void setInterest(BigDecimal interest)
	{
		this.interest = interest;
	}

	public void setGrossAmount(BigDecimal grossAmount)
	{
		this.grossAmount = grossAmount;
	}

	public void setNetAmount(BigDecimal netAmount)
	{
		this.netAmount = netAmount;
	}

	public void setDueAmount(BigDecimal dueAmount)
	{
		this.dueAmount = dueAmount;
	}

	public void setCreditDays(Object creditDays)
	{
		this.creditDays = creditDays;
	}

	public void setNettInterest(BigDecimal nettInterest)
	{
		this.nettInterest = nettInterest;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setOtherTotal(BigDecimal otherTotal)
	{
		this.otherTotal = otherTotal;
	}

	public void setDebug(boolean debug)
	{
		this.debug = debug;
	}

	/** The debug flag (setDebug). */
	public boolean canDebug()
	{
		return debug;
	}

	public void setOthersAmount(BigDecimal othersAmount)
	{
		this.othersAmount = othersAmount;
	}

	public void setOutstanding(BigDecimal outstanding)
	{
		this.outstanding = outstanding;
	}

	public void setInterestAmount(BigDecimal interestAmount)
	{
		this.interestAmount = interestAmount;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setExtraText(String extraText)
	{
		this.extraText = extraText;
	}

	public void setItemKey(String itemKey)
	{
		this.itemKey = itemKey;
	}

	public void setRateText(String rateText)
	{
		this.rateText = rateText;
	}

	public void setOverdueCharge(BigDecimal overdueCharge)
	{
		this.overdueCharge = overdueCharge;
	}

	public void setNetValue(BigDecimal netValue)
	{
		this.netValue = netValue;
	}

	public void setLessAmount(BigDecimal lessAmount)
	{
		this.lessAmount = lessAmount;
	}

	public void setAdditionalAmount(BigDecimal additionalAmount)
	{
		this.additionalAmount = additionalAmount;
	}

	public void setAdjustedAmount(BigDecimal adjustedAmount)
	{
		this.adjustedAmount = adjustedAmount;
	}

	public void setParticulars(Object particulars)
	{
		this.particulars = particulars;
	}

	public void setFlag_id(long flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setReference(Object reference)
	{
		this.reference = reference;
	}

	public void setBalanceText(BigDecimal balanceText)
	{
		this.balanceText = balanceText;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setCreditAmount(BigDecimal creditAmount)
	{
		this.creditAmount = creditAmount;
	}

	/**
	 * Takes any java.util.Date, including one with a time of day; getDate keeps its milliseconds
	 * when it converts.
	 */
	public void setInvoiceDate(java.util.Date invoiceDate)
	{
		this.invoiceDate = invoiceDate;
	}

	public void setDueDate(java.util.Date dueDate)
	{
		this.dueDate = dueDate;
	}

	public void setOverdueDays(long overdueDays)
	{
		this.overdueDays = overdueDays;
	}

	public void setDueDays(long dueDays)
	{
		this.dueDays = dueDays;
	}

	public void setDays(long days)
	{
		this.days = days;
	}

	public void setBackgroundTask(boolean backgroundTask)
	{
		this.backgroundTask = backgroundTask;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setDeduction(BigDecimal deduction)
	{
		this.deduction = deduction;
	}

	/**
	 * Stores the caller's java.sql.Date without copying, unlike getDate, which copies.
	 */
	public void setEntryDate(java.sql.Date entryDate)
	{
		this.entryDate = entryDate;
	}

	/** Sets the invoice date (ItemWiseOverDueReport's name). */
	public void setDate(java.sql.Date date)
	{
		// Stores the java.sql.Date itself, so getInvoiceDate then returns that same instance and
		// getDate returns a copy of it.
		this.invoiceDate = date;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setAdjustmentDate(java.sql.Date adjustmentDate)
	{
		this.adjustmentDate = adjustmentDate;
	}
}
