/*
 * Holds one flat row of ledger, voucher, invoice and balance values that screens and reports fill
 * through setters and read through getters. Apart from setVoucherNumber, which turns its input
 * into a long, every method here only reads or writes one field. Many fields have a getter but no
 * setter, and others have a setter but no getter, so callers must match the field they want to the
 * method that actually touches it. The balance field is the clearest case: setRunningBalance
 * writes it and getBalance reads it.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

/** DataRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class DataRecord implements Serializable
{
	/**
	 * Fixed at 1 so serialized rows stay readable while fields are added; removing or renaming a
	 * field drops its value, and changing a field's type makes reading older data fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A java.util.Date, unlike DatedRecord's java.sql.Date, so the two dates are not the same
	 * type.
	 */
	private Date date;
	private BigDecimal overdueBalance;
	private BigDecimal orderBalance;
	private String reference;
	private String description;
	private String bookType;
	private String remark;
	/**
	 * Primitive ids and numbers such as this one hold 0 when never set, so a reader cannot tell an
	 * unset id from a real 0.
	 */
	private long accountId;
	private String particulars;
	private String voucherLabel;
	private String displayType;
	/**
	 * Object-typed fields accept any value, and their getters return it untyped, so callers cast
	 * it or call toString themselves.
	 */
	private Object voucherReference;
	private long ledgerId;
	private int collectionBoyId;
	/**
	 * collectionBoyId and agentId are int while ledgerId and accountId are long, so these two
	 * cannot hold values beyond int range.
	 */
	private int agentId;
	private Object recordId;
	private BigDecimal openingBalance;
	private EntryType entryType;
	private String subType;
	private long returnFlag;
	private Object category;
	private BigDecimal inAmount;
	private String narration;
	private String msgKey;
	/**
	 * A primitive long written only by setVoucherNumber(Object), which turns whatever it receives
	 * into a number or 0.
	 */
	private long voucherNumber;
	private String name;
	private String receiptId;
	private String accountName;
	private Object userId;
	private long cashAccountId;
	/**
	 * Has no setter under its own name; setRunningBalance is the one method that writes it.
	 */
	private BigDecimal balance;
	private String entryLabel;
	private String chequeNo;
	private String entryId;
	private Object chequeDate;
	private Object accountUserId;
	private Object columnGroup;
	private Object columnLabel;
	private BigDecimal amount;
	private Object suffix;
	private BigDecimal returnedAmount;
	private BigDecimal netAmount;
	private long voucherId;
	private Object sis_id;
	private long registerId;
	/**
	 * A raw Collection, so element types are not checked; getVouchers returns this same reference,
	 * and changes made through it show up in the record.
	 */
	private Collection vouchers;
	private int serialNo;
	/**
	 * An Integer kept apart from voucherNumber: it can be null, and nothing in this class links it
	 * to the long voucher number.
	 */
	private Integer voucherNo;
	private BigDecimal outAmount;
	private Date dueDate;
	private BigDecimal payableBalance;
	private String prefix;
	private String status;
	private String invoiceId;
	private BigDecimal credit;
	private String voucherType;
	private BigDecimal debit;
	private String series;
	private Object referenceId;
	private String ledgerName;
	private Object voucherSeries;
	private String invoiceNo;
	private long groupId;
	private String invoiceLabel;
	private BigDecimal closingBalance;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public int getCollectionBoyId()
	{
		return collectionBoyId;
	}

	public int getAgentId()
	{
		return agentId;
	}

	public String getDisplayType()
	{
		return displayType;
	}

	public Object getRecordId()
	{
		return recordId;
	}

	public BigDecimal getOpeningBalance()
	{
		return openingBalance;
	}

	public EntryType getEntryType()
	{
		return entryType;
	}

	public String getSubType()
	{
		return subType;
	}

	public long getReturnFlag()
	{
		return returnFlag;
	}

	public Object getCategory()
	{
		return category;
	}

	public BigDecimal getOverdueBalance()
	{
		return overdueBalance;
	}

	public BigDecimal getInAmount()
	{
		return inAmount;
	}

	public String getReference()
	{
		return reference;
	}

	public String getNarration()
	{
		return narration;
	}

	public String getMsgKey()
	{
		return msgKey;
	}

	/** The voucher's number (004 receipt form: the recent entries of a day are ordered by it). */
	public long getVoucherNumber()
	{
		return voucherNumber;
	}

	public String getName()
	{
		return name;
	}

	public String getReceiptId()
	{
		return receiptId;
	}

	public String getAccountName()
	{
		return accountName;
	}

	public Object getUserId()
	{
		return userId;
	}

	public BigDecimal getOrderBalance()
	{
		return orderBalance;
	}

	public String getParticulars()
	{
		return particulars;
	}

	public long getCashAccountId()
	{
		return cashAccountId;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public String getEntryLabel()
	{
		return entryLabel;
	}

	public String getChequeNo()
	{
		return chequeNo;
	}

	public String getEntryId()
	{
		return entryId;
	}

	public Object getChequeDate()
	{
		return chequeDate;
	}

	public Object getAccountUserId()
	{
		return accountUserId;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Object getColumnGroup()
	{
		return columnGroup;
	}

	public Object getColumnLabel()
	{
		return columnLabel;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getSuffix()
	{
		return suffix;
	}

	public Date getDate()
	{
		return date;
	}

	public BigDecimal getReturnedAmount()
	{
		return returnedAmount;
	}

	public BigDecimal getNetAmount()
	{
		return netAmount;
	}

	public long getVoucherId()
	{
		return voucherId;
	}

	public Object getSis_id()
	{
		return sis_id;
	}

	public long getRegisterId()
	{
		return registerId;
	}

	public Collection getVouchers()
	{
		return vouchers;
	}

	public int getSerialNo()
	{
		return serialNo;
	}

	public Integer getVoucherNo()
	{
		return voucherNo;
	}

	public BigDecimal getOutAmount()
	{
		return outAmount;
	}

	public String getDescription()
	{
		return description;
	}

	public Date getDueDate()
	{
		return dueDate;
	}

	public BigDecimal getPayableBalance()
	{
		return payableBalance;
	}

	public String getPrefix()
	{
		return prefix;
	}

	public String getStatus()
	{
		return status;
	}

	public String getInvoiceId()
	{
		return invoiceId;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public String getVoucherType()
	{
		return voucherType;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}

	public String getSeries()
	{
		return series;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setOverdueBalance(BigDecimal overdueBalance)
	{
		this.overdueBalance = overdueBalance;
	}

	public void setOpeningBalance(BigDecimal openingBalance)
	{
		this.openingBalance = openingBalance;
	}

	public void setOrderBalance(BigDecimal orderBalance)
	{
		this.orderBalance = orderBalance;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setBookType(String bookType)
	{
		this.bookType = bookType;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	/** The balance after this row (004 CashBookReport's running balance), shown in its Balance column (getBalance). */
	public void setRunningBalance(BigDecimal runningBalance)
	{
		this.balance = runningBalance;
	}

	public void setParticulars(String particulars)
	{
		this.particulars = particulars;
	}

	public void setVoucherLabel(String voucherLabel)
	{
		this.voucherLabel = voucherLabel;
	}

	public void setDisplayType(String displayType)
	{
		this.displayType = displayType;
	}

	public void setVoucherReference(Object voucherReference)
	{
		this.voucherReference = voucherReference;
	}

	public void setVoucherId(long voucherId)
	{
		this.voucherId = voucherId;
	}

	public void setReferenceId(Object referenceId)
	{
		this.referenceId = referenceId;
	}

	/** The voucher a payment form's saved row refers to (004 PaymentPanel.saveEntries). */
	public Object getReferenceId()
	{
		return referenceId;
	}

	public void setLedgerName(String ledgerName)
	{
		this.ledgerName = ledgerName;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}

	public void setVoucherSeries(Object voucherSeries)
	{
		this.voucherSeries = voucherSeries;
	}

	public void setChequeNo(String chequeNo)
	{
		this.chequeNo = chequeNo;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setDueDate(Date dueDate)
	{
		this.dueDate = dueDate;
	}

	public void setCategory(Object category)
	{
		this.category = category;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setAgentId(int agentId)
	{
		this.agentId = agentId;
	}

	public void setVouchers(Collection vouchers)
	{
		this.vouchers = vouchers;
	}

	public void setOutAmount(BigDecimal outAmount)
	{
		this.outAmount = outAmount;
	}

	public void setInAmount(BigDecimal inAmount)
	{
		this.inAmount = inAmount;
	}

	public void setCashAccountId(long cashAccountId)
	{
		this.cashAccountId = cashAccountId;
	}

	public void setNetAmount(BigDecimal netAmount)
	{
		this.netAmount = netAmount;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setInvoiceLabel(String invoiceLabel)
	{
		this.invoiceLabel = invoiceLabel;
	}

	/** The number of a saved voucher as its reply carries it (a number, or its text); 0 when none. */
	public void setVoucherNumber(Object voucherNumber)
	{
		// A numeric reply goes through longValue, which drops any fraction: a Double 12.7 becomes
		// 12, and a BigDecimal 42 becomes 42.
		if (voucherNumber instanceof Number) {
			this.voucherNumber = ((Number) voucherNumber).longValue();
		} else if (voucherNumber != null && voucherNumber.toString().trim().matches("-?\\d+")) {
			// Text is trimmed and accepted only as an optional minus sign followed by digits, so "
			// 42 " gives 42 and "-7" gives -7; a twenty-digit string still passes the pattern, but
			// Long.parseLong throws NumberFormatException because the value is too large for a
			// long.
			this.voucherNumber = Long.parseLong(voucherNumber.toString().trim());
		} else {
			// Null and text such as "A-42" or "4.5" fail the pattern and end here as 0, the same
			// value a record holds before any voucher number is set.
			this.voucherNumber = 0L;
		}
	}

	public void setClosingBalance(BigDecimal closingBalance)
	{
		this.closingBalance = closingBalance;
	}
	/**
	 * Kept as text and written by setEntryNumber, separate from entryId and entryLabel.
	 */
	private String entryNumber;

	public void setEntryNumber(String entryNumber)
	{
		this.entryNumber = entryNumber;
	}

	/**
	 * An untyped reference with its own getter and setter, not tied to entryNumber or entryId.
	 */
	private Object entryReference;

	public Object getEntryReference() {
		return entryReference;
	}

	public void setEntryReference(Object entryReference) {
		this.entryReference = entryReference;
	}
}
