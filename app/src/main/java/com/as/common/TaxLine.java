/*
 * Holds one ledger line of a tax voucher: its date and amount; its ledger, account and party ids;
 * side and Dr/Cr markers; narration and reference; cheque, card and approval details; and its
 * voucher number and type. Callers fill it through the setters, and setName turns any object into
 * its text.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** TaxLine: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * This is java.sql.Date, while entryDate below is an untyped Object; setDate and setEntryDate
	 * fill different fields.
	 */
	private Date date;
	private BigDecimal amount;
	private String note;
	private long order;
	/**
	 * The line's side is held in four independent fields: the boolean debit and the strings drCr,
	 * crDrFlag and side. Each setter changes only its own field, so setting one does not update
	 * the others.
	 */
	private boolean debit;
	private String partyRef;
	private String drCr;
	private String crDrFlag;
	private String reference;
	private String name;
	private String type;
	private boolean flag;
	private int status;
	private String narration;
	private String accountType;
	private String side;
	/**
	 * ledgerId, accountId and partyId are separate longs, and each stays 0 until its own setter is
	 * called.
	 */
	private long ledgerId;
	private String accountCode;
	/**
	 * chequeNo, voucherNo, voucherType and entryType have getters but no setters here, so they
	 * keep the values they arrived with, or null.
	 */
	private Object chequeNo;
	private Object voucherNo;
	private long accountId;
	private EntryType entryType;
	private String approvalId;
	private Object cardDetails;
	private Object voucherType;
	private long partyId;
	private String description;
	private Object entryDate;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public String getType()
	{
		return type;
	}

	public String getAccountCode()
	{
		return accountCode;
	}

	public String getSide()
	{
		return side;
	}

	public String getNarration()
	{
		return narration;
	}

	public Object getChequeNo()
	{
		return chequeNo;
	}

	public Object getVoucherNo()
	{
		return voucherNo;
	}

	public String getName()
	{
		return name;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public EntryType getEntryType()
	{
		return entryType;
	}

	public String getApprovalId()
	{
		return approvalId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getCardDetails()
	{
		return cardDetails;
	}

	public Object getVoucherType()
	{
		return voucherType;
	}

	public Date getDate()
	{
		return date;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public void setOrder(long order)
	{
		this.order = order;
	}

	public void setDebit(boolean debit)
	{
		this.debit = debit;
	}

	public void setPartyRef(String partyRef)
	{
		this.partyRef = partyRef;
	}

	public void setDrCr(String drCr)
	{
		this.drCr = drCr;
	}

	public void setCrDrFlag(String crDrFlag)
	{
		this.crDrFlag = crDrFlag;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	// Object: EntityConverter passes LedgerAccount.getLedgerName() (Object); NotificationMessages reads a String
	public void setName(Object name)
	{
		// For example, a null name stays null, and a StringBuilder holding "GST" is stored as the
		// String "GST".
		this.name = name == null ? null : name.toString();
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setFlag(boolean flag)
	{
		this.flag = flag;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public void setAccountType(String accountType)
	{
		this.accountType = accountType;
	}

	public void setApprovalId(String approvalId)
	{
		this.approvalId = approvalId;
	}

	public void setCardDetails(Object cardDetails)
	{
		this.cardDetails = cardDetails;
	}

	public void setSide(String side)
	{
		this.side = side;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setEntryDate(Object entryDate)
	{
		this.entryDate = entryDate;
	}
}
