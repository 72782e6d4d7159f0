/*
 * Carries one accounting entry or ledger line. It holds the debit and credit sides with their
 * accounts, names, amounts, narrations and voucher numbers, plus cheque details, dates, year,
 * book, department and sort keys. Getters and setters read and write fields directly, with no
 * checks, conversion or derived totals. The one exception is setEntryType(int), which stores the
 * number as text. Several facts sit in more than one field, and the class keeps none of them in
 * step.
 */
package com.as.common;

import com.as.common.messages.Year;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/** JournalEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class JournalEntry implements Serializable
{
	/**
	 * Serialization checks this number against the sender's; changing it stops entries written
	 * with the old value from being read back.
	 */
	private static final long serialVersionUID = 1L;

	private String name;
	private int monthNumber;
	private Date date;
	/**
	 * debitAmount and creditAmount, and debit and credit, are four independent BigDecimal fields;
	 * setDebit(x) leaves getDebitAmount() as it was, so a reader reads the pair the writer filled.
	 */
	private BigDecimal debitAmount;
	private BigDecimal creditAmount;
	private String debitAccount;
	private String creditAccount;
	/**
	 * backgroundTask reads false and rows 0 unless set; primitive ids such as ledgerId, groupId
	 * and accountId likewise read 0 where an Object field reads null.
	 */
	private boolean backgroundTask;
	private int rows;
	private String oldName;
	private long groupKey;
	private long groupId;
	private BigDecimal amount;
	private BigDecimal balanceAmount;
	private String narration;
	private String creditName;
	private String debitName;
	private String entryType;
	private Object accountCode;
	private BigDecimal debit;
	private BigDecimal credit;
	private String side;
	private long ledgerId;
	/**
	 * type, accountCode, remarks, month and the cheque, entry and voucher fields are typed Object,
	 * so callers check or cast the runtime type before use.
	 */
	private Object type;
	private String minorSortKey;
	private String majorSortKey;
	/**
	 * receivables is a raw Vector, so element types are not checked at compile time, and
	 * getReceivables returns the stored Vector itself, so changes to it show in this entry.
	 */
	private Vector receivables;
	private int departmentId;
	/**
	 * chequeNumber and chequeNo, and voucherNumber and voucherNo, are separate fields; setChequeNo
	 * changes only chequeNo, and chequeNumber has no setter at all.
	 */
	private Object chequeNumber;
	private Object voucherNumber;
	private String accountName;
	private String debitNarration;
	private Object entryDate;
	private Object chequeNo;
	private Object entryId;
	private Object chequeDate;
	private long accountId;
	private String fullNarration;
	private Object creditVoucherNo;
	private Object creditNarration;
	private BigDecimal total;
	private String reconciliationType;
	private Object remarks;
	private Year year;
	private Object debitVoucherNo;
	private Object voucherNo;
	private int bookId;
	private Object month;
	private String flagMessage;
	private String voucherType;
	private String debitVoucher;
	private String creditVoucher;
	private long headCode;
	private String groupName;
	private Object partyCode;
	private String formattedBalance;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public Object getType()
	{
		return type;
	}

	public String getMinorSortKey()
	{
		return minorSortKey;
	}

	public String getMajorSortKey()
	{
		return majorSortKey;
	}

	public Vector getReceivables()
	{
		return receivables;
	}

	public int getRows()
	{
		return rows;
	}

	public int getDepartmentId()
	{
		return departmentId;
	}

	public String getDebitAccount()
	{
		return debitAccount;
	}

	public String getDebitName()
	{
		return debitName;
	}

	public Object getAccountCode()
	{
		return accountCode;
	}

	public Object getChequeNumber()
	{
		return chequeNumber;
	}

	public BigDecimal getBalanceAmount()
	{
		return balanceAmount;
	}

	public String getNarration()
	{
		return narration;
	}

	public Object getVoucherNumber()
	{
		return voucherNumber;
	}

	public String getName()
	{
		return name;
	}

	public String getAccountName()
	{
		return accountName;
	}

	public BigDecimal getDebitAmount()
	{
		return debitAmount;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public String getCreditName()
	{
		return creditName;
	}

	public String getDebitNarration()
	{
		return debitNarration;
	}

	public Object getEntryDate()
	{
		return entryDate;
	}

	public Object getChequeNo()
	{
		return chequeNo;
	}

	public Object getEntryId()
	{
		return entryId;
	}

	public Object getChequeDate()
	{
		return chequeDate;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public String getFullNarration()
	{
		return fullNarration;
	}

	public Object getCreditVoucherNo()
	{
		return creditVoucherNo;
	}

	public Object getCreditNarration()
	{
		return creditNarration;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getReconciliationType()
	{
		return reconciliationType;
	}

	public Date getDate()
	{
		return date;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public BigDecimal getCreditAmount()
	{
		return creditAmount;
	}

	public Year getYear()
	{
		return year;
	}

	public Object getDebitVoucherNo()
	{
		return debitVoucherNo;
	}

	public boolean isBackgroundTask()
	{
		return backgroundTask;
	}

	public Object getVoucherNo()
	{
		return voucherNo;
	}

	public int getBookId()
	{
		return bookId;
	}

	public Object getMonth()
	{
		return month;
	}

	public String getOldName()
	{
		return oldName;
	}

	public String getFlagMessage()
	{
		return flagMessage;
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

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * monthNumber, creditAccount, groupKey, entryType, side, debitVoucher, creditVoucher,
	 * headCode, partyCode and formattedBalance have setters but no getters, so they are carried in
	 * the serialized entry.
	 */
	public void setMonthNumber(int monthNumber)
	{
		this.monthNumber = monthNumber;
	}

	/**
	 * setDate keeps the caller's Date object rather than a copy, so later changes the caller makes
	 * to it show in this entry.
	 */
	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setDebitAmount(BigDecimal debitAmount)
	{
		this.debitAmount = debitAmount;
	}

	public void setCreditAmount(BigDecimal creditAmount)
	{
		this.creditAmount = creditAmount;
	}

	public void setDebitAccount(String debitAccount)
	{
		this.debitAccount = debitAccount;
	}

	public void setCreditAccount(String creditAccount)
	{
		this.creditAccount = creditAccount;
	}

	public void setBackgroundTask(boolean backgroundTask)
	{
		this.backgroundTask = backgroundTask;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setGroupKey(long groupKey)
	{
		this.groupKey = groupKey;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setBalanceAmount(BigDecimal balanceAmount)
	{
		this.balanceAmount = balanceAmount;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public void setCreditName(String creditName)
	{
		this.creditName = creditName;
	}

	public void setDebitName(String debitName)
	{
		this.debitName = debitName;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setAccountCode(Object accountCode)
	{
		this.accountCode = accountCode;
	}

	public void setDebit(BigDecimal debit)
	{
		this.debit = debit;
	}

	public void setCredit(BigDecimal credit)
	{
		this.credit = credit;
	}

	public void setSide(String side)
	{
		this.side = side;
	}

	public void setDebitNarration(String debitNarration)
	{
		this.debitNarration = debitNarration;
	}

	/**
	 * setCreditNarration takes an Object while setDebitNarration takes a String, each matching its
	 * field's declared type.
	 */
	public void setCreditNarration(Object creditNarration)
	{
		this.creditNarration = creditNarration;
	}

	public void setDebitVoucher(String debitVoucher)
	{
		this.debitVoucher = debitVoucher;
	}

	public void setCreditVoucher(String creditVoucher)
	{
		this.creditVoucher = creditVoucher;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setEntryId(Object entryId)
	{
		this.entryId = entryId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setEntryDate(Object entryDate)
	{
		this.entryDate = entryDate;
	}

	public void setChequeNo(Object chequeNo)
	{
		this.chequeNo = chequeNo;
	}

	public void setChequeDate(Object chequeDate)
	{
		this.chequeDate = chequeDate;
	}

	public void setReceivables(Vector receivables)
	{
		this.receivables = receivables;
	}

	public void setHeadCode(long headCode)
	{
		this.headCode = headCode;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}

	public void setPartyCode(Object partyCode)
	{
		this.partyCode = partyCode;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setFormattedBalance(String formattedBalance)
	{
		this.formattedBalance = formattedBalance;
	}

	/**
	 * accountType has its own getter and setter and behaves like the other fields: it is stored
	 * and returned as given, and is null until set.
	 */
	private String accountType;

	public String getAccountType()
	{
		return accountType;
	}

	public void setAccountType(String accountType)
	{
		this.accountType = accountType;
	}

	/** The entry type as a number (2 = a discount entry of a service sale). */
	public void setEntryType(int entryType)
	{
		// String.valueOf gives the decimal text, so setEntryType(2) stores "2" and
		// setEntryType(-1) stores "-1". This overload shares the entryType field with
		// setEntryType(String), so whichever runs last wins, and a null argument can only reach
		// the String overload.
		this.entryType = String.valueOf(entryType);
	}
}
