/*
 * Holds one rate line's values on top of what RateInfo provides. Each getter returns its field as
 * stored, and each setter overwrites a single field, with no derivation between fields. Pairs that
 * look related, such as qty and quantity, price and saleRate, typeId and categoryId, or credit and
 * debit, are independent fields, so updating one leaves the other as it was.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * RateLine: an item's batch (rate line) of a type (category) and style, as the cached item holds
 * it (Item.getBatches). Its rate, MRP and purchase rate are RateInfo's / RateRecord's: the batch
 * is the variant's rate record that BillCalculator.findRate returns.
 */
public class RateLine extends com.as.common.messages.RateInfo implements Serializable
{
	/**
	 * Java serialization checks this id against the receiving class, and a different value makes
	 * deserialization fail. Keep it fixed while older streams must still load.
	 */
	private static final long serialVersionUID = 1L;

	private boolean deleted;
	private BigDecimal saleRate;
	private Object barcodeConfigName;
	private Object openingBalance;
	private long typeId;
	private boolean stockEntry;
	private BigDecimal cess;
	/**
	 * An id, kept apart from the tax and cess amounts that setTax and setCess write. Setting one
	 * does not change the others.
	 */
	private long taxId;
	private String name;
	private boolean changed;
	private BigDecimal price;
	private Object lineType;
	private String code;
	private long rateId;
	private long currencyId;
	private String configName;
	private long lookupId;
	private BigDecimal tax;
	private BigDecimal quantity;
	private BigDecimal sourceAmount;
	/**
	 * Separate from quantity. setQty writes only this field, so getQuantity still returns whatever
	 * quantity already held, or null.
	 */
	private BigDecimal qty;
	private long styleId;
	private Object lineKind;
	private long idUsed;
	/**
	 * amount, baseAmount, sourceAmount and secondaryAmount are four independent BigDecimals. Each
	 * setter writes one of them, and none is computed from another.
	 */
	private BigDecimal amount;
	private int barcodeConfigId;
	private BigDecimal discount;
	/**
	 * Stored apart from typeId. setTypeId leaves it unchanged, so getCategoryId keeps its earlier
	 * value, 0 if never set.
	 */
	private long categoryId;
	private BigDecimal secondaryAmount;
	private String description;
	private BigDecimal secondaryQuantity;
	private long itemId;
	/**
	 * credit and debit are independent. setCredit writes credit only, and debit keeps its value.
	 */
	private BigDecimal credit;
	/**
	 * Primitive long, so an unset line reports 0, which cannot be told apart from a real id of 0.
	 */
	private long id;
	private BigDecimal debit;
	private Object closingBalance;
	private BigDecimal baseAmount;

	public Object getOpeningBalance()
	{
		return openingBalance;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public boolean isStockEntry()
	{
		return stockEntry;
	}

	public BigDecimal getCess()
	{
		return cess;
	}

	public long getTaxId()
	{
		return taxId;
	}

	public String getName()
	{
		return name;
	}

	public boolean isChanged()
	{
		return changed;
	}

	public BigDecimal getPrice()
	{
		return price;
	}

	public Object getLineType()
	{
		return lineType;
	}

	public String getCode()
	{
		return code;
	}

	public long getRateId()
	{
		return rateId;
	}

	public long getCurrencyId()
	{
		return currencyId;
	}

	public String getConfigName()
	{
		return configName;
	}

	public long getLookupId()
	{
		return lookupId;
	}

	public BigDecimal getTax()
	{
		return tax;
	}


	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getSourceAmount()
	{
		return sourceAmount;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public BigDecimal getSaleRate()
	{
		return saleRate;
	}

	public Object getLineKind()
	{
		return lineKind;
	}

	public long getIdUsed()
	{
		return idUsed;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public int getBarcodeConfigId()
	{
		return barcodeConfigId;
	}


	public BigDecimal getDiscount()
	{
		return discount;
	}


	public long getCategoryId()
	{
		return categoryId;
	}

	public BigDecimal getSecondaryAmount()
	{
		return secondaryAmount;
	}

	public String getDescription()
	{
		return description;
	}

	public BigDecimal getSecondaryQuantity()
	{
		return secondaryQuantity;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public long getId()
	{
		return id;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}


	public void setDeleted(boolean deleted)
	{
		this.deleted = deleted;
	}


	public void setSaleRate(BigDecimal saleRate)
	{
		this.saleRate = saleRate;
	}

	public void setBarcodeConfigName(Object barcodeConfigName)
	{
		this.barcodeConfigName = barcodeConfigName;
	}

	public void setClosingBalance(Object closingBalance)
	{
		this.closingBalance = closingBalance;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setPrice(BigDecimal price)
	{
		// Writes price only. getSaleRate keeps returning saleRate until setSaleRate is called.
		this.price = price;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setBarcodeConfigId(int barcodeConfigId)
	{
		this.barcodeConfigId = barcodeConfigId;
	}


	public void setBaseAmount(BigDecimal baseAmount)
	{
		this.baseAmount = baseAmount;
	}

	public void setSourceAmount(BigDecimal sourceAmount)
	{
		this.sourceAmount = sourceAmount;
	}

	public void setCredit(BigDecimal credit)
	{
		this.credit = credit;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setQty(BigDecimal qty)
	{
		this.qty = qty;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setTax(BigDecimal tax)
	{
		this.tax = tax;
	}

	public void setCess(BigDecimal cess)
	{
		this.cess = cess;
	}
}
