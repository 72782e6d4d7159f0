/*
 * Holds one row of a receipt or payment form: the party's ledger and account, amount, narration,
 * cheque and invoice references, and debit or credit marker, in a plain serializable bean.
 * VoucherEntry.asEntries and the VoucherItem constructor read its account id, ledger id, account
 * name, amount, narration, cheque and invoice number to build print rows. setGroupName writes
 * partyType, so the group and party type share one field.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** VoucherParty: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherParty implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String entryType;
	private String narration;
	private BigDecimal amount;
	private int billId;
	private Object purchaseId;
	private String billType;
	/**
	 * The cheque number becomes reference in VoucherEntry.asEntries, but is passed to setCheque in
	 * a VoucherItem.
	 */
	private String chequeNo;
	private boolean advance;
	private String invoiceNo;
	/**
	 * A boxed Long, so "no ledger" is null rather than 0. The VoucherItem constructor uses it when
	 * present and falls back to accountId, while asEntries ignores it.
	 */
	private Long ledgerId;
	private String partyType;
	private String accountName;
	private Object linkedLedgerId;
	private String remarks;
	private String drCr;
	private String refType;
	private long narrationAccountId;
	private Object journalId;
	private long invoiceId;
	private String invoiceType;
	private String invoiceLabel;
	/**
	 * Primitive, so it is 0 when never set, and that 0 is what both converters copy in that case.
	 */
	private long accountId;
	private Object voucherNumber;

	public Long getLedgerId()
	{
		return ledgerId;
	}

	public long getNarrationAccountId()
	{
		return narrationAccountId;
	}

	public String getChequeNo()
	{
		return chequeNo;
	}

	public String getNarration()
	{
		return narration;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public String getInvoiceLabel()
	{
		return invoiceLabel;
	}

	public Object getVoucherNumber()
	{
		return voucherNumber;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public String getEntryType()
	{
		return entryType;
	}

	public String getAccountName()
	{
		return accountName;
	}

	public Object getPurchaseId()
	{
		return purchaseId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getInvoiceId()
	{
		return invoiceId;
	}

	public String getDrCr()
	{
		return drCr;
	}

	public String getPartyType()
	{
		return partyType;
	}

	public String getInvoiceType()
	{
		return invoiceType;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setBillId(int billId)
	{
		this.billId = billId;
	}

	public void setPurchaseId(Object purchaseId)
	{
		this.purchaseId = purchaseId;
	}

	public void setBillType(String billType)
	{
		this.billType = billType;
	}

	public void setChequeNo(String chequeNo)
	{
		this.chequeNo = chequeNo;
	}

	public void setAdvance(boolean advance)
	{
		this.advance = advance;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	/**
	 * Accepts null, which makes the VoucherItem constructor fall back to accountId.
	 */
	public void setLedgerId(Long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	/** = setPartyType: the party's group as ReceiptVoucherPanel records it on its rows (UnitConverter.getGroupName). */
	public void setGroupName(String groupName)
	{
		// After this call getPartyType returns the group name, and a later setPartyType replaces
		// it.
		setPartyType(groupName);
	}

	public void setPartyType(String partyType)
	{
		this.partyType = partyType;
	}

	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}

	public void setLinkedLedgerId(Object linkedLedgerId)
	{
		this.linkedLedgerId = linkedLedgerId;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setDrCr(String drCr)
	{
		this.drCr = drCr;
	}

	public void setRefType(String refType)
	{
		this.refType = refType;
	}

	public void setNarrationAccountId(long narrationAccountId)
	{
		this.narrationAccountId = narrationAccountId;
	}

	public void setJournalId(Object journalId)
	{
		this.journalId = journalId;
	}

	public void setInvoiceId(long invoiceId)
	{
		this.invoiceId = invoiceId;
	}

	public void setInvoiceType(String invoiceType)
	{
		this.invoiceType = invoiceType;
	}

	public void setInvoiceLabel(String invoiceLabel)
	{
		this.invoiceLabel = invoiceLabel;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	// the entry's date (004 GstReverseChargeDialog sets it from the voucher date)
	private java.util.Date date;

	/**
	 * Keeps the caller's Date object itself; since java.util.Date is mutable, later changes the
	 * caller makes to it show here too.
	 */
	public void setDate(java.util.Date date)
	{
		this.date = date;
	}
}
