/*
 * Holds one adjustment row on top of the ledger, account, debit, credit and amount values
 * inherited from AdjustmentEntry, and adds tax, discount, grouping and request fields with plain
 * getters and setters. No method computes one value from another, except getKey, which passes on
 * the inherited ledger id. Its own debitAmount, creditAmount, crAmount and drAmount are separate
 * from the inherited debit and credit, so setDebit leaves getDebitAmount unchanged. Object-typed
 * fields such as rate, limit and validTill accept any value, and a caller must cast what it reads
 * back to the type it stored.
 */
package com.as.common;

import java.math.BigDecimal;
import java.util.Vector;

/** Adjustment: plain data carried to and from the server, with the fields its callers set and read. */
public class Adjustment extends AdjustmentEntry
{
	/**
	 * A fixed serialVersionUID lets Java serialization read a stream whose field set differs from
	 * this class's, giving any field missing from the stream its default.
	 */
	private static final long serialVersionUID = 1L;

	private int taxMode;
	private boolean deletionRequest;
	private String ledgerName;
	private String adjFlag;
	private BigDecimal debitPercentage;
	private BigDecimal creditPercentage;
	private long id;
	private int kind;
	private long taxId;
	/**
	 * type is a boxed Integer, so getType returns null when unset, and unboxing it, as in int t =
	 * getType(), throws NullPointerException; kind and taxMode are primitive ints and read 0
	 * instead.
	 */
	private Integer type;
	private BigDecimal taxableAmount;
	private BigDecimal taxAmount;
	private BigDecimal taxRateId;
	private BigDecimal count;
	private int partyLedgerId;
	private int section;
	private BigDecimal debitAmount;
	private BigDecimal lessAmount;
	private BigDecimal totalAmount;
	private BigDecimal adjustedAmount;
	private int signFlag;
	private long contraLedgerId;
	private String remarks;
	private BigDecimal creditAmount;
	private BigDecimal rateAmount;
	private java.math.BigDecimal crAmount;
	private BigDecimal addAmount;
	private Object percent;
	private java.math.BigDecimal drAmount;
	private long itemId;
	private BigDecimal pendingAmount;
	private Object pendingPercent;
	/**
	 * ids, entries and details are raw Vectors, so the compiler checks no element type and each
	 * reader must cast the elements it takes out.
	 */
	private Vector ids;
	private String entityType;
	/**
	 * groupId is a boxed Long, unlike the primitive ids, so getGroupId can return null and
	 * setGroupId(null) clears it, while itemGroupId and parentId read 0 when unset.
	 */
	private Long groupId;
	private Object lastInvoiceNumber;
	private long lastVoucherNumber;
	private BigDecimal lastAmount;
	private String name;
	private long reference;
	private Object oldName;
	private Object extraTaxCode;
	private BigDecimal extraTaxAmount;
	private BigDecimal total;
	private Object level;
	private long recordId;
	private long schemeId;
	private long gradeId;
	private Vector entries;
	private Object comment;
	private BigDecimal discountAmount;
	private long itemGroupId;
	private Object rows;
	private String requestType;
	private Object extraRate;
	private BigDecimal discountPercent;
	private long parentId;
	private Object categoryId;
	private Vector details;
	private Object rate;
	private Object limit;
	private Object validTill;
	private Object fy_from_date;
	private boolean modifyRequest;
	private BigDecimal percentage;
	private BigDecimal taxRate;

	public Integer getType()
	{
		return type;
	}

	public BigDecimal getTaxRateId()
	{
		return taxRateId;
	}

	public BigDecimal getCount()
	{
		return count;
	}

	public long getTaxId()
	{
		return taxId;
	}

	public int getPartyLedgerId()
	{
		return partyLedgerId;
	}

	public int getSection()
	{
		return section;
	}

	public int getTaxMode()
	{
		return taxMode;
	}

	/**
	 * Nothing computes taxAmount from taxableAmount and taxRate, so after setTaxableAmount(100)
	 * and setTaxRate(5) this still returns null until setTaxAmount is called.
	 */
	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public BigDecimal getDebitAmount()
	{
		return debitAmount;
	}

	public BigDecimal getLessAmount()
	{
		return lessAmount;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public BigDecimal getAdjustedAmount()
	{
		return adjustedAmount;
	}

	public int getSignFlag()
	{
		return signFlag;
	}

	public long getContraLedgerId()
	{
		return contraLedgerId;
	}

	public BigDecimal getTaxableAmount()
	{
		return taxableAmount;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public BigDecimal getCreditAmount()
	{
		return creditAmount;
	}

	public BigDecimal getRateAmount()
	{
		return rateAmount;
	}

	public java.math.BigDecimal getCrAmount()
	{
		return crAmount;
	}

	public BigDecimal getAddAmount()
	{
		return addAmount;
	}

	public Object getPercent()
	{
		return percent;
	}

	public java.math.BigDecimal getDrAmount()
	{
		return drAmount;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getLevel()
	{
		return level;
	}

	public long getRecordId()
	{
		return recordId;
	}

	public long getSchemeId()
	{
		return schemeId;
	}

	public long getGradeId()
	{
		return gradeId;
	}

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public Vector getEntries()
	{
		// Returns the same Vector that was passed to setEntries, not a copy, so adding to the
		// returned Vector, or to the caller's original, changes this adjustment's entries too.
		return entries;
	}

	public Object getComment()
	{
		return comment;
	}

	public BigDecimal getDiscountAmount()
	{
		return discountAmount;
	}

	public long getItemGroupId()
	{
		return itemGroupId;
	}

	public String getName()
	{
		return name;
	}

	public Long getGroupId()
	{
		return groupId;
	}

	public Object getRows()
	{
		return rows;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public Object getExtraRate()
	{
		return extraRate;
	}

	public BigDecimal getDiscountPercent()
	{
		return discountPercent;
	}

	public long getParentId()
	{
		return parentId;
	}

	public Object getCategoryId()
	{
		return categoryId;
	}

	public Vector getDetails()
	{
		return details;
	}

	public Object getRate()
	{
		return rate;
	}

	public Object getLimit()
	{
		return limit;
	}

	public Object getValidTill()
	{
		return validTill;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public long getId()
	{
		return id;
	}

	/** The key the adjustments are held under (ClientDataCache.getAdjustmentsById): the ledger id (SaleReturnTopComponent reads them by the ledger it sets). */
	public Long getKey()
	{
		// getLedgerId returns a primitive long that is boxed here, so the key is never null; an
		// adjustment whose ledger was never set gets the key 0, as does every other such
		// adjustment.
		return getLedgerId();
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public BigDecimal getPercentage()
	{
		return percentage;
	}

	public void setTaxMode(int taxMode)
	{
		this.taxMode = taxMode;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setLedgerName(String ledgerName)
	{
		this.ledgerName = ledgerName;
	}

	public void setAdjFlag(String adjFlag)
	{
		this.adjFlag = adjFlag;
	}

	public void setDebitPercentage(BigDecimal debitPercentage)
	{
		this.debitPercentage = debitPercentage;
	}

	public void setCreditPercentage(BigDecimal creditPercentage)
	{
		this.creditPercentage = creditPercentage;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setKind(int kind)
	{
		this.kind = kind;
	}

	public void setTaxId(long taxId)
	{
		this.taxId = taxId;
	}

	public void setType(Integer type)
	{
		this.type = type;
	}

	public void setTaxableAmount(BigDecimal taxableAmount)
	{
		this.taxableAmount = taxableAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setItemGroupId(long itemGroupId)
	{
		this.itemGroupId = itemGroupId;
	}

	public void setCategoryId(Object categoryId)
	{
		this.categoryId = categoryId;
	}

	public void setDiscountPercent(BigDecimal discountPercent)
	{
		this.discountPercent = discountPercent;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setCount(BigDecimal count)
	{
		this.count = count;
	}

	public void setPendingAmount(BigDecimal pendingAmount)
	{
		this.pendingAmount = pendingAmount;
	}

	public void setPendingPercent(Object pendingPercent)
	{
		this.pendingPercent = pendingPercent;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setEntityType(String entityType)
	{
		this.entityType = entityType;
	}

	public void setGroupId(Long groupId)
	{
		this.groupId = groupId;
	}

	public void setLastInvoiceNumber(Object lastInvoiceNumber)
	{
		this.lastInvoiceNumber = lastInvoiceNumber;
	}

	public void setLastVoucherNumber(long lastVoucherNumber)
	{
		this.lastVoucherNumber = lastVoucherNumber;
	}

	public void setLastAmount(BigDecimal lastAmount)
	{
		this.lastAmount = lastAmount;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setReference(long reference)
	{
		this.reference = reference;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setExtraTaxCode(Object extraTaxCode)
	{
		this.extraTaxCode = extraTaxCode;
	}

	public void setExtraTaxAmount(BigDecimal extraTaxAmount)
	{
		this.extraTaxAmount = extraTaxAmount;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	public void setGradeId(long gradeId)
	{
		this.gradeId = gradeId;
	}

	/**
	 * setRate takes any Object, so a String "5" and a BigDecimal 5 are both stored as given, and
	 * getRate returns whichever it got, with no conversion.
	 */
	public void setRate(Object rate)
	{
		this.rate = rate;
	}

	public void setValidTill(Object validTill)
	{
		this.validTill = validTill;
	}

	public void setLimit(Object limit)
	{
		this.limit = limit;
	}

	public void setLevel(Object level)
	{
		this.level = level;
	}

	public void setTaxRate(BigDecimal taxRate)
	{
		this.taxRate = taxRate;
	}

	/** The request kind ("AccountDisc": a group discount for the accounts in entries). */
	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setExtraRate(Object extraRate)
	{
		this.extraRate = extraRate;
	}
}
