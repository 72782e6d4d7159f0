/*
 * Holds one stock row extending ItemAllocation: quantity, weight, rates, making and polish
 * charges, inward and outward movement, ids for item, style, type, product and allocation, plus
 * source and barcode data. Values are only stored and returned; no amount, rate or balance is
 * computed, so callers that set quantity, rate and amount must keep them consistent. Inward and
 * outward exist twice, as read-only BigDecimal values and as separately set text, so printing can
 * show the formatted form while the numbers stay exact.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/**
 * StockEntry: plain data carried to and from the server, with the fields its callers set and read.
 * A jewellery allocation row (an item's constituent) is an ItemAllocation of its item id.
 */
public class StockEntry extends ItemAllocation implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Quantity and weight are separate BigDecimals and neither is derived from the other here.
	 */
	private BigDecimal quantity;
	private BigDecimal weight;
	private String description;
	/**
	 * flexibleRate and flexible are independent flags; only flexibleRate has a setter, so flexible
	 * keeps its incoming value.
	 */
	private boolean flexibleRate;
	private BigDecimal amount;
	private String itemName;
	/**
	 * A Long, so unlike the long ids it can hold null, where those default to 0.
	 */
	private Long referenceId;
	private BigDecimal rate;
	private BigDecimal formattedAmount;
	/**
	 * The percent and rate forms sit beside the making and polish values; only making and polish
	 * have setters, so these two stay as received.
	 */
	private BigDecimal polishPercent;
	private BigDecimal makingRate;
	private long typeId;
	private Object purchaseDate;
	private Object itemCode;
	private BigDecimal balanceQty;
	private Object name;
	private Object itemDescription;
	private String sourceType;
	private Object barcodePrefix;
	private long groupId;
	/**
	 * These ids are int while most others are long, so values beyond the int range cannot be held
	 * in them.
	 */
	private int supplierId;
	private int allocationItemId;
	private int tableId;
	private long constituentId;
	private String pieces;
	private long styleId;
	private long accountId;
	private BigDecimal inward;
	private boolean flexible;
	private BigDecimal outward;
	private long chargeProductId;
	private long barcodeNumber;
	private boolean duplicateRequest;
	private long sourceId;
	/**
	 * java.sql.Date, the JDBC date type, not the java.util.Date used by the other records here.
	 */
	private Date date;
	private ItemType itemType;
	private BigDecimal allocatedWeight;
	private Object invoiceNo;
	private BigDecimal making;
	private BigDecimal polish;
	private long productId;
	private String category;
	private BigDecimal primaryRate;
	private BigDecimal secondaryRate;

	public BigDecimal getPolishPercent()
	{
		return polishPercent;
	}

	public BigDecimal getMakingRate()
	{
		return makingRate;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public BigDecimal getWeight()
	{
		return weight;
	}

	public Object getPurchaseDate()
	{
		return purchaseDate;
	}

	public Object getItemCode()
	{
		return itemCode;
	}

	public BigDecimal getBalanceQty()
	{
		return balanceQty;
	}

	public Object getName()
	{
		return name;
	}

	public Object getItemDescription()
	{
		return itemDescription;
	}

	public String getSourceType()
	{
		return sourceType;
	}

	public Object getBarcodePrefix()
	{
		return barcodePrefix;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public boolean isFlexibleRate()
	{
		return flexibleRate;
	}

	public int getSupplierId()
	{
		return supplierId;
	}

	public int getAllocationItemId()
	{
		return allocationItemId;
	}

	public String getItemName()
	{
		return itemName;
	}

	public int getTableId()
	{
		return tableId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getConstituentId()
	{
		return constituentId;
	}

	public String getPieces()
	{
		return pieces;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public BigDecimal getInward()
	{
		return inward;
	}

	public boolean isFlexible()
	{
		return flexible;
	}

	public BigDecimal getOutward()
	{
		return outward;
	}

	public long getChargeProductId()
	{
		return chargeProductId;
	}

	public long getBarcodeNumber()
	{
		return barcodeNumber;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public long getSourceId()
	{
		return sourceId;
	}

	public Date getDate()
	{
		return date;
	}

	public ItemType getItemType()
	{
		return itemType;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public BigDecimal getAllocatedWeight()
	{
		return allocatedWeight;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public BigDecimal getMaking()
	{
		return making;
	}

	public BigDecimal getPolish()
	{
		return polish;
	}

	public String getDescription()
	{
		return description;
	}

	public long getProductId()
	{
		return productId;
	}

	public BigDecimal getPrimaryRate()
	{
		return primaryRate;
	}

	public BigDecimal getSecondaryRate()
	{
		return secondaryRate;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setWeight(BigDecimal weight)
	{
		this.weight = weight;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setFlexibleRate(boolean flexibleRate)
	{
		this.flexibleRate = flexibleRate;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	/**
	 * Accepts null, since the field is a Long.
	 */
	public void setReferenceId(Long referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setFormattedAmount(BigDecimal formattedAmount)
	{
		this.formattedAmount = formattedAmount;
	}

	public void setConstituentId(long constituentId)
	{
		this.constituentId = constituentId;
	}

	public void setMaking(BigDecimal making)
	{
		this.making = making;
	}

	public void setPolish(BigDecimal polish)
	{
		this.polish = polish;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	/** The allocation this row belongs to (024's allocation rows). */
	private long allocationId;
	private java.math.BigDecimal unitValue;

	/**
	 * allocationId and unitValue each have a full setter and getter pair, so callers can assign
	 * them after the entry arrives.
	 */
	public long getAllocationId()
	{
		return allocationId;
	}

	public void setAllocationId(long allocationId)
	{
		this.allocationId = allocationId;
	}

	/**
	 * Product, charge-product, type and style ids can be set after arrival, unlike most ids in
	 * this class.
	 */
	public void setProductId(long productId)
	{
		this.productId = productId;
	}

	public java.math.BigDecimal getUnitValue()
	{
		return unitValue;
	}

	public void setUnitValue(java.math.BigDecimal unitValue)
	{
		this.unitValue = unitValue;
	}

	public void setChargeProductId(long chargeProductId)
	{
		this.chargeProductId = chargeProductId;
	}

	/**
	 * Nothing here derives these texts from inward or outward, so the caller must format and set
	 * them, and they do not follow later changes to the numbers.
	 */
	private String inwardText;
	private String outwardText;

	/** The inward quantity as printed (formatted to the item's decimals). */
	public String getInwardText()
	{
		return inwardText;
	}

	public void setInwardText(String inwardText)
	{
		this.inwardText = inwardText;
	}

	/** The outward quantity as printed (formatted to the item's decimals). */
	public String getOutwardText()
	{
		return outwardText;
	}

	public void setOutwardText(String outwardText)
	{
		this.outwardText = outwardText;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}
}
