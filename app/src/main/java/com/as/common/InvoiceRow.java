/*
 * Holds one row of invoice or sale data as a Serializable bean whose getters return stored fields
 * unchanged. Many fields are typed Object, so readers cast to whatever type the producer stored.
 * Setters exist for only a few fields; the rest keep their defaults, null or 0 for primitives, on
 * an object built with new.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** InvoiceRow: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceRow implements Serializable
{
	/**
	 * A fixed version id keeps streams readable when fields are added or removed; a changed field
	 * type still fails.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * qty (BigDecimal), quantity (Object), saleQty and quantityText are separate fields; setQty
	 * and setQuantityText do not change what getQuantity returns.
	 */
	private BigDecimal qty;
	/**
	 * Under JavaBeans introspection the getter getCBal maps to property CBal, not cBal, since
	 * names whose first two letters are capitals keep their case; the same applies to EInvoiceNo.
	 */
	private BigDecimal CBal;
	private BigDecimal total;
	private int saleCount;
	private BigDecimal serviceTax;
	private BigDecimal tax1Amount;
	private BigDecimal saleQty;
	private long productInfoId;
	private Object saleInv;
	private Object boy;
	/**
	 * amountM and amountS are separate from amount; setAmount changes only getAmount.
	 */
	private BigDecimal amountM;
	private Object sizeId;
	private Object time;
	private Object quantity;
	private Object pieces;
	private BigDecimal amount;
	private Object date;
	private BigDecimal rate;
	private BigDecimal amountS;
	private Object companyName;
	private Object invoiceNo;
	private BigDecimal tax2Amount;
	private Object collector;
	private Object userName;
	private Object status;
	private Object itemId;
	private Object extraChargeId;
	private Object id;
	private Object type;
	private BigDecimal taxAmount;
	private String EInvoiceNo;
	private Object deliveryMode;
	private Object terms;
	private Object noOfCases;
	private long hsnId;
	private Object payTerms;
	private Object creditDays;
	private Object oldName;
	private Object grNo;
	private Object tax1Id;
	private Object invoiceDate;
	/**
	 * An int, unlike the long ids such as providerId and hsnId; it reads 0 when never set.
	 */
	private int accountId;
	private long providerId;
	/**
	 * createdOn is a java.util.Date returned by reference, so changing the returned object changes
	 * the stored one.
	 */
	private Date createdOn;
	private Object remarks;
	private Object destination;
	private Object tax2Id;

	public int getSaleCount()
	{
		return saleCount;
	}

	public BigDecimal getServiceTax()
	{
		return serviceTax;
	}

	public BigDecimal getTax1Amount()
	{
		return tax1Amount;
	}

	public BigDecimal getSaleQty()
	{
		return saleQty;
	}

	public long getProductInfoId()
	{
		return productInfoId;
	}

	public Object getSaleInv()
	{
		return saleInv;
	}

	public Object getBoy()
	{
		return boy;
	}

	public BigDecimal getAmountM()
	{
		return amountM;
	}

	public Object getSizeId()
	{
		return sizeId;
	}

	public Object getTime()
	{
		return time;
	}

	public BigDecimal getCBal()
	{
		return CBal;
	}

	public Object getQuantity()
	{
		return quantity;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public Object getPieces()
	{
		return pieces;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getDate()
	{
		return date;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public BigDecimal getAmountS()
	{
		return amountS;
	}

	public Object getCompanyName()
	{
		return companyName;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public BigDecimal getTax2Amount()
	{
		return tax2Amount;
	}

	public Object getCollector()
	{
		return collector;
	}

	public Object getUserName()
	{
		return userName;
	}

	public Object getStatus()
	{
		return status;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public Object getExtraChargeId()
	{
		return extraChargeId;
	}

	public Object getId()
	{
		return id;
	}

	public Object getType()
	{
		return type;
	}

	public String getEInvoiceNo()
	{
		return EInvoiceNo;
	}

	public Object getDeliveryMode()
	{
		return deliveryMode;
	}

	public Object getTerms()
	{
		return terms;
	}

	public Object getNoOfCases()
	{
		return noOfCases;
	}

	public long getHsnId()
	{
		return hsnId;
	}

	public Object getPayTerms()
	{
		return payTerms;
	}

	public Object getCreditDays()
	{
		return creditDays;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public Object getGrNo()
	{
		return grNo;
	}

	public Object getTax1Id()
	{
		return tax1Id;
	}

	public Object getInvoiceDate()
	{
		return invoiceDate;
	}

	public int getAccountId()
	{
		return accountId;
	}

	public long getProviderId()
	{
		return providerId;
	}

	public Date getCreatedOn()
	{
		return createdOn;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public Object getDestination()
	{
		return destination;
	}

	public Object getTax2Id()
	{
		return tax2Id;
	}

	public void setQty(BigDecimal qty)
	{
		this.qty = qty;
	}

	public void setCBal(BigDecimal CBal)
	{
		this.CBal = CBal;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	public void setPieces(Object pieces)
	{
		this.pieces = pieces;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	/**
	 * taxAmount is independent of tax1Amount and tax2Amount; setTaxAmount changes only
	 * getTaxAmount.
	 */
	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	/**
	 * description and quantityText are plain Strings stored as given; an empty string stays empty
	 * rather than becoming null.
	 */
	private String description;
	private String quantityText;

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}

	public void setQuantityText(String quantityText)
	{
		this.quantityText = quantityText;
	}

	public String getQuantityText()
	{
		return quantityText;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}
}
