/*
 * Serializable bill header: number, prefix, book, party and address, bill date, amount, discount,
 * two taxes, adjustments and net amount. Every field except prefix has a setter, and every field
 * except nettAmount and partyAddress has a getter. As a Message subclass it also carries that base
 * type's data.
 */
package com.as.common;

import java.math.BigDecimal;

/** BillRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class BillRecord extends Message
{
	/**
	 * A fixed stream version keeps earlier bills readable when fields change.
	 */
	private static final long serialVersionUID = 1L;

	private BigDecimal adjustments;
	/**
	 * Stored as given. Nothing here derives it from amount, discount, tax1, tax2 and adjustments,
	 * so changing any of those does not update it.
	 */
	private BigDecimal nettAmount;
	private String billNo;
	private long bookId;
	private BigDecimal tax2;
	private BigDecimal tax1;
	/**
	 * prefix has no setter, so a bill built locally reports null for it.
	 */
	private String prefix;
	private BigDecimal amount;
	private BigDecimal discount;
	private long partyId;
	/**
	 * billDate is typed Object, so setBillDate accepts any value, and readers must check its type
	 * before treating it as a date.
	 */
	private Object billDate;
	private Object partyAddress;

	public String getBillNo()
	{
		return billNo;
	}

	public BigDecimal getAdjustments()
	{
		return adjustments;
	}

	public long getBookId()
	{
		return bookId;
	}

	public BigDecimal getTax2()
	{
		return tax2;
	}

	public BigDecimal getTax1()
	{
		return tax1;
	}

	public String getPrefix()
	{
		return prefix;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public Object getBillDate()
	{
		return billDate;
	}

	public void setAdjustments(BigDecimal adjustments)
	{
		this.adjustments = adjustments;
	}

	public void setNettAmount(BigDecimal nettAmount)
	{
		this.nettAmount = nettAmount;
	}

	public void setBillDate(Object billDate)
	{
		this.billDate = billDate;
	}

	public void setBillNo(String billNo)
	{
		this.billNo = billNo;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setBookId(long bookId)
	{
		this.bookId = bookId;
	}

	public void setPartyAddress(Object partyAddress)
	{
		this.partyAddress = partyAddress;
	}

	public void setTax1(BigDecimal tax1)
	{
		this.tax1 = tax1;
	}

	public void setTax2(BigDecimal tax2)
	{
		this.tax2 = tax2;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}
}
