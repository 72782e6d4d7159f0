package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** VoucherEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class VoucherEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String narration;
	private String entryType;
	private Object reference;
	private boolean selected;
	private String drCr;
	private long referenceId;
	private String remarks;
	private boolean checked;
	private String name;
	private BigDecimal text;
	private Object alias;
	private long ledgerId;
	private long agentId;
	private long kind;
	private BigDecimal invoiceAmount;
	private Object invoice;
	private Object statusInfo;
	private Object receivedDate;
	private Object expenseLabel;
	private Object debitNote;
	private BigDecimal tax2;
	private BigDecimal tax1;
	private Object code;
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
	private BigDecimal amount;
	private char[] total;
	private BigDecimal discount;
	private Object date;
	private Object sequence;
	private Object year;
	private Object dispatchNote;
	private Object invoiceNo;
	private long bookId;
	private Object voucherNo;
	private Object origin;
	private Object taxFormNo;
	private Object EInvoiceNo;
	private Object month;
	private Object detail;
	private Object oldName;
	private long id;
	private Object type;
	private long boyId;
	private Object ledgerName;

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

	public Object getStatusInfo()
	{
		return statusInfo;
	}

	public Object getReceivedDate()
	{
		return receivedDate;
	}

	public Object getExpenseLabel()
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

	public Object getReference()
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

	public Object getCode()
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

	public Object getSequence()
	{
		return sequence;
	}

	public Object getYear()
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

	public long getBookId()
	{
		return bookId;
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

	public Object getEInvoiceNo()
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

	public Object getOldName()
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

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setReference(Object reference)
	{
		this.reference = reference;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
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

	public void setText(BigDecimal text)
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

	public void setCode(Object code)
	{
		this.code = code;
	}

	public void setSequence(Object sequence)
	{
		this.sequence = sequence;
	}
}
