/*
 * Serializable adjustment line of a bill: account, party and item ids, percentages and per-unit
 * rates for debit and credit, amounts, totals, deductions and sale or purchase references. There
 * are eight setters: calculation, amount, prefix, accountId, type, total, particulars and label.
 * Every other field can only be read and keeps its null or zero default unless it arrives with the
 * object.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** BillAdjustment: plain data carried to and from the server, with the fields its callers set and read. */
public class BillAdjustment implements Serializable
{
	/**
	 * A fixed stream version keeps stored or sent adjustments readable after fields are added or
	 * removed.
	 */
	private static final long serialVersionUID = 1L;

	private String calculation;
	private BigDecimal amount;
	private String prefix;
	private long accountId;
	/**
	 * An int code that reads 0 until setType is called.
	 */
	private int type;
	private BigDecimal total;
	/**
	 * The percent and per-unit values for credit and debit are stored as given. Nothing here
	 * derives one from another or from billAmount, so they can disagree.
	 */
	private BigDecimal creditPercent;
	private BigDecimal billAmount;
	private long sortKey;
	/**
	 * adjustedAmount, deduction, credit and debit have no setters, so a locally built adjustment
	 * reports null for each.
	 */
	private BigDecimal adjustedAmount;
	private BigDecimal debitPerUnit;
	private String particulars;
	private BigDecimal debitPercent;
	private long ownerId;
	private long partyId;
	private BigDecimal creditPerUnit;
	private long itemId;
	private BigDecimal deduction;
	private BigDecimal credit;
	private BigDecimal debit;
	/**
	 * saleRid and invoiceRid are int row ids, while purchaseId and saleId are Object and must be
	 * cast by the reader.
	 */
	private int saleRid;
	private Object purchaseId;
	private Object saleId;
	private int invoiceRid;
	private String label;
	private Object f;
	private Object e;
	private BigDecimal p;
	private BigDecimal o;

	public BigDecimal getCreditPercent()
	{
		return creditPercent;
	}

	public BigDecimal getBillAmount()
	{
		return billAmount;
	}

	public long getSortKey()
	{
		return sortKey;
	}

	public String getCalculation()
	{
		return calculation;
	}

	public BigDecimal getAdjustedAmount()
	{
		return adjustedAmount;
	}

	public BigDecimal getDebitPerUnit()
	{
		return debitPerUnit;
	}

	public String getParticulars()
	{
		return particulars;
	}

	public BigDecimal getDebitPercent()
	{
		return debitPercent;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public long getOwnerId()
	{
		return ownerId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public BigDecimal getCreditPerUnit()
	{
		return creditPerUnit;
	}

	public String getPrefix()
	{
		return prefix;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getDeduction()
	{
		return deduction;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}

	public int getSaleRid()
	{
		return saleRid;
	}

	public Object getPurchaseId()
	{
		return purchaseId;
	}

	public Object getSaleId()
	{
		return saleId;
	}

	public int getInvoiceRid()
	{
		return invoiceRid;
	}

	public void setCalculation(String calculation)
	{
		this.calculation = calculation;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	public void setParticulars(String particulars)
	{
		this.particulars = particulars;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}
}
