/*
 * Holds one item master record as a flat set of fields that callers reach through the several
 * interfaces the class implements. Most accessors read or write their own field unchanged, but
 * some pairs share one field. getCetshNo and setCetshNo share description, getUnitId and setUnitId
 * share currencyId, getDecimals and setDecimals share decimalPlaces, and getBatches returns the
 * same list as getRateLines. getCodeValue and getItemId fall back to getId while their own field
 * is zero. setTranRate also writes mrp when given a BigDecimal, so whichever of setTranRate and
 * setMrp runs last decides what getMrp returns.
 */
package com.as.common.messages;

import com.as.common.RateLine;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/** Item: plain data carried to and from the server, with the fields its callers set and read. */
public class Item extends com.as.common.Message implements Serializable, Cloneable, com.as.common.ItemMaster, CatalogMessage, TestCatalogItem
{
	/**
	 * Java serialization compares this value when reading an object back, so keeping it fixed lets
	 * a stream written before fields were added or removed still load, with missing fields left at
	 * their defaults.
	 */
	private static final long serialVersionUID = 1L;
	private int unitType;

	private BigDecimal secondaryQuantity;
	private BigDecimal secondaryAmount;
	private BigDecimal quantity;
	private BigDecimal amount;
	/**
	 * Raw Vector that stays null until getRateLines or getBatches first reads it; setRateLines can
	 * set it back to null, and the next read then replaces it with a fresh empty Vector.
	 */
	private Vector rateLines;
	private String itemType;
	/**
	 * Zero means unset here: getItemId treats 0 as absent and returns getId instead, so a stored
	 * item id of 0 cannot be told apart from one never set.
	 */
	private long itemId;
	private long ledgerId;
	private String stockType;
	private java.math.BigDecimal costRate;
	private BigDecimal defaultRate;
	private Vector stockInfo;
	private BigDecimal factor;
	private String itemCode;
	private BigDecimal maxStock;
	private Object tranRate;
	private Object symbol;
	private long hsnCode;
	private long parentId;
	private String itemName;
	private BigDecimal closing;
	private java.math.BigDecimal saleRate;
	private BigDecimal purchaseRate;
	private BigDecimal rate;
	private Object maximumLevel;
	private long categoryId;
	/**
	 * Shared with the CETSH accessors: setDescription and setCetshNo overwrite each other, and
	 * getDescription and getCetshNo return the same value.
	 */
	private String description;
	/**
	 * Zero means unset: getCodeValue returns getId in that case, so only a nonzero code value is
	 * ever reported as stored.
	 */
	private long codeValue;
	/** The item's kind as text ("A" automatic, else manual: 004 ItemListReport). */
	private String type;
	private Object details;
	private String imagePath;
	private BigDecimal packQty;
	/**
	 * Primitive flags such as this one and perishable read as false until set, never null.
	 */
	private boolean manufactured;
	private Object unitValue;
	private Object imageName;
	private long linkedId;
	private BigDecimal stockQty;
	private Object accountRef;
	private String unit;
	private String name;
	private Object comment;
	private BigDecimal debitAmount;
	private String shortName;
	private BigDecimal stock;
	private BigDecimal opening;
	private long sisId;
	private Object measureUnit;
	private String inputType;
	private String currencySymbol;
	private Object transactionRate;
	private Object rateBasis;
	private String alias;
	private Object flagId;
	private BigDecimal openingValue;
	private BigDecimal price;
	private String code;
	private int finishingId;
	private String unitName;
	private long statusId;
	/**
	 * Doubles as the unit id: setUnitId writes this field and getUnitId reads it, so getCurrencyId
	 * and getUnitId always return the same number.
	 */
	private long currencyId;
	private int lookupId;
	private BigDecimal balance;
	private String packing;
	private long taxGroupId;
	private BigDecimal openingQty;
	private BigDecimal percent;
	private Object fyFromDate;
	private int hsnId;
	private BigDecimal debit;
	private BigDecimal sellingPrice;
	private String barcodeConfigName;
	private boolean perishable;
	/**
	 * Unlike rateLines, this Vector is never created on demand, so getRates returns null until
	 * setRates has stored a list.
	 */
	private Vector rates;
	private Object typeCode;
	private BigDecimal balanceQty;
	private BigDecimal openingRate;
	private BigDecimal openingAltQty;
	private long groupId;
	private long idUsed;
	private BigDecimal creditAmount;
	private int limitFlag;
	private BigDecimal unitCost;
	private BigDecimal closingStock;
	private Date creationDate;
	private BigDecimal cost;
	private BigDecimal credit;
	/**
	 * The base id that getCodeValue and getItemId return whenever their own fields are 0.
	 */
	private long id;
	private long detailId;
	private BigDecimal reorderLevel;
	private long masterId;
	private BigDecimal stockQuantity;
	private Object status;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public String getStockType()
	{
		return stockType;
	}

	public java.math.BigDecimal getCostRate()
	{
		return costRate;
	}

	public BigDecimal getDefaultRate()
	{
		return defaultRate;
	}

	public Vector getStockInfo()
	{
		return stockInfo;
	}

	public BigDecimal getFactor()
	{
		return factor;
	}

	public int getUnitType()
	{
		return unitType;
	}

	public String getItemCode()
	{
		return itemCode;
	}

	/** The item's description, which the item list's Modify Description changes as its CETSH No. (890). */
	public Object getCetshNo()
	{
		// Returns description as an Object; after setCetshNo it holds the argument's toString, so
		// setCetshNo(Integer.valueOf(8471)) makes this return the String "8471", not an Integer.
		return description;
	}

	public BigDecimal getMaxStock()
	{
		return maxStock;
	}

	public Object getTranRate()
	{
		return tranRate;
	}

	public Object getSymbol()
	{
		return symbol;
	}

	public long getHsnCode()
	{
		return hsnCode;
	}

	public long getParentId()
	{
		return parentId;
	}

	public String getItemName()
	{
		return itemName;
	}

	public BigDecimal getClosing()
	{
		return closing;
	}

	public java.math.BigDecimal getSaleRate()
	{
		return saleRate;
	}

	public BigDecimal getPurchaseRate()
	{
		return purchaseRate;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public Object getMaximumLevel()
	{
		return maximumLevel;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	/** The item's category as the lab test catalogue reads it (TestCatalogItem): its category id. */
	public Object getCategory()
	{
		// The long is autoboxed, so callers receive a Long that is never null; an unset category
		// gives Long 0, and categoryId 12 gives Long 12, which equals Long.valueOf(12) but not
		// Integer.valueOf(12).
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

	/** The item's id as the order, challan and stock lines carry it (EntityConverter): its id where no other code value is set. */
	public long getCodeValue()
	{
		// Example: codeValue 0 and id 57 returns 57; codeValue 9 returns 9 whatever the id is. Any
		// nonzero value, negative ones too, is returned as stored.
		return codeValue != 0L ? codeValue : getId();
	}

	/** The item's id as the bulk changes send it (BulkModifyController MOQLEVEL/MaxLevel/IPackChange read the Item List's rows, which carry only their id): its id where no item id is set. */
	public long getItemId()
	{
		// Same fallback as getCodeValue: itemId 0 with id 57 returns 57, itemId 31 returns 31.
		// setItemId(0) therefore makes this report the base id again.
		return itemId != 0L ? itemId : getId();
	}

	public String getType()
	{
		return type;
	}

	public Object getDetails()
	{
		return details;
	}

	public String getImagePath()
	{
		return imagePath;
	}

	/** The item's unit (a Currency of entriesById): the currency id loadVoucherItems and the unit lookups read. */
	public long getUnitId()
	{
		// No separate unit id field exists: this reads currencyId, the field setUnitId writes.
		return currencyId;
	}

	public BigDecimal getPackQty()
	{
		return packQty;
	}

	public boolean isManufactured()
	{
		return manufactured;
	}

	/** The item's rate lines (one per type and style), an empty list when it has none. */
	public Vector getRateLines()
	{
		// Creates the list on first read, so every later call returns the same Vector, and
		// elements a caller adds to it become part of the item's own rate lines.
		if (rateLines == null) {
			rateLines = new Vector();
		}
		return rateLines;
	}

	public Object getUnitValue()
	{
		return unitValue;
	}

	public Object getImageName()
	{
		return imageName;
	}

	public long getLinkedId()
	{
		return linkedId;
	}

	public BigDecimal getStockQty()
	{
		return stockQty;
	}

	public Object getAccountRef()
	{
		return accountRef;
	}

	public String getUnit()
	{
		return unit;
	}

	public String getName()
	{
		return name;
	}

	public Object getComment()
	{
		return comment;
	}

	public BigDecimal getDebitAmount()
	{
		return debitAmount;
	}

	public String getShortName()
	{
		return shortName;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getItemType()
	{
		return itemType;
	}

	public BigDecimal getStock()
	{
		return stock;
	}

	public BigDecimal getOpening()
	{
		return opening;
	}

	public long getSisId()
	{
		return sisId;
	}

	public Object getMeasureUnit()
	{
		return measureUnit;
	}

	public String getInputType()
	{
		return inputType;
	}

	public String getCurrencySymbol()
	{
		return currencySymbol;
	}

	public BigDecimal getSecondaryQuantity()
	{
		return secondaryQuantity;
	}

	public Object getTransactionRate()
	{
		return transactionRate;
	}

	public Object getRateBasis()
	{
		return rateBasis;
	}

	public String getAlias()
	{
		return alias;
	}

	public Object getFlagId()
	{
		return flagId;
	}

	public BigDecimal getOpeningValue()
	{
		return openingValue;
	}

	public BigDecimal getPrice()
	{
		return price;
	}

	public String getCode()
	{
		return code;
	}

	public int getFinishingId()
	{
		return finishingId;
	}

	public String getUnitName()
	{
		return unitName;
	}

	public long getStatusId()
	{
		return statusId;
	}

	public long getCurrencyId()
	{
		return currencyId;
	}

	public int getLookupId()
	{
		return lookupId;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public String getPacking()
	{
		return packing;
	}

	public long getTaxGroupId()
	{
		return taxGroupId;
	}

	public BigDecimal getOpeningQty()
	{
		return openingQty;
	}

	public BigDecimal getPercent()
	{
		return percent;
	}

	public Object getFyFromDate()
	{
		return fyFromDate;
	}

	public int getHsnId()
	{
		return hsnId;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}

	public BigDecimal getSellingPrice()
	{
		return sellingPrice;
	}

	public String getBarcodeConfigName()
	{
		return barcodeConfigName;
	}

	public boolean isPerishable()
	{
		return perishable;
	}

	/**
	 * May return null, since rates has no on-demand creation like getRateLines.
	 */
	public Vector getRates()
	{
		return rates;
	}

	public Object getTypeCode()
	{
		return typeCode;
	}

	public BigDecimal getBalanceQty()
	{
		return balanceQty;
	}

	public BigDecimal getOpeningRate()
	{
		return openingRate;
	}

	public BigDecimal getOpeningAltQty()
	{
		return openingAltQty;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getIdUsed()
	{
		return idUsed;
	}

	public BigDecimal getCreditAmount()
	{
		return creditAmount;
	}

	/** = getRateLines(): the item's rate lines (ItemLookupHelper.findBatch matches them by item, type and style). */
	public Vector<RateLine> getBatches()
	{
		// Shares getRateLines' list, including its creation on first read. The Vector<RateLine>
		// type comes only from an unchecked conversion of the raw Vector, so an element of another
		// type fails only when a caller reads it as a RateLine.
		return getRateLines();
	}

	public int getLimitFlag()
	{
		return limitFlag;
	}

	public BigDecimal getUnitCost()
	{
		return unitCost;
	}

	public BigDecimal getClosingStock()
	{
		return closingStock;
	}

	public Date getCreationDate()
	{
		return creationDate;
	}

	public BigDecimal getCost()
	{
		return cost;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public long getId()
	{
		return id;
	}

	public long getDetailId()
	{
		return detailId;
	}

	public BigDecimal getReorderLevel()
	{
		return reorderLevel;
	}

	public long getMasterId()
	{
		return masterId;
	}

	public BigDecimal getStockQuantity()
	{
		return stockQuantity;
	}

	public Object getStatus()
	{
		return status;
	}

	public void setSecondaryQuantity(BigDecimal secondaryQuantity)
	{
		this.secondaryQuantity = secondaryQuantity;
	}

	public void setSecondaryAmount(BigDecimal secondaryAmount)
	{
		this.secondaryAmount = secondaryAmount;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	/**
	 * Keeps the caller's own Vector, so later changes the caller makes to it show through
	 * getRateLines and getBatches; passing null leaves the next read to create an empty list.
	 */
	public void setRateLines(Vector rateLines)
	{
		this.rateLines = rateLines;
	}

	public void setItemType(String itemType)
	{
		this.itemType = itemType;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setCurrencySymbol(String currencySymbol)
	{
		this.currencySymbol = currencySymbol;
	}

	public void setDebit(BigDecimal debit)
	{
		this.debit = debit;
	}

	public void setCredit(BigDecimal credit)
	{
		this.credit = credit;
	}

	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setOpening(BigDecimal opening)
	{
		this.opening = opening;
	}

	public void setClosing(BigDecimal closing)
	{
		this.closing = closing;
	}

	public void setSaleRate(java.math.BigDecimal saleRate)
	{
		this.saleRate = saleRate;
	}

	private BigDecimal purRate;

	/**
	 * Stores any Object as the tran rate; only a BigDecimal argument is also copied into mrp.
	 */
	public void setTranRate(Object tranRate)
	{
		this.tranRate = tranRate;
		// the tran rate is the item's MRP: the Item List's Change MRP ("Specify MRP") sets it as
		// ITranChange (AppContext 769) and the list reads getMrp
		if (tranRate instanceof BigDecimal)
		{
			// A null, String or other non-BigDecimal value leaves mrp unchanged:
			// setTranRate("120") keeps the old mrp while getTranRate returns the String.
			// setTranRate(new BigDecimal("120")) makes getMrp return 120 until setMrp or another
			// BigDecimal tran rate replaces it.
			this.mrp = (BigDecimal) tranRate;
		}
	}

	public void setPurRate(BigDecimal purRate)
	{
		this.purRate = purRate;
	}

	// Head office item master fields (part number, MRP, stock levels, blocking).
	private Object barcode;
	private int barcodeConfigId;
	private BigDecimal closingAmount;
	private Object closingDate;
	private BigDecimal closingQty;
	private String grades;
	private String groupCode;
	private String groupName;
	private int hoFixedId;
	private int hsnCodeId;
	private Object itemNo;
	private String manufacturingType;
	private Object marker;
	private BigDecimal maxLevel;
	private BigDecimal minOrderQty;
	private BigDecimal moq;
	/**
	 * Written by both setMrp and setTranRate, so its value is the last of those two calls that
	 * carried a BigDecimal.
	 */
	private BigDecimal mrp;
	private BigDecimal openingAmount;
	private Object packSize;
	private String partNo;
	private BigDecimal remainingOpeningQty;
	/**
	 * Primitive flag, false until setBlocked stores true.
	 */
	private boolean blocked;
	private String partCode;
	private long partId;
	private Object companyId;
	private Object branchRate;

	public Object getBarcode()
	{
		return barcode;
	}

	public int getBarcodeConfigId()
	{
		return barcodeConfigId;
	}

	public BigDecimal getClosingAmount()
	{
		return closingAmount;
	}

	public Object getClosingDate()
	{
		return closingDate;
	}

	public BigDecimal getClosingQty()
	{
		return closingQty;
	}

	public String getGrades()
	{
		return grades;
	}

	public String getGroupCode()
	{
		return groupCode;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public int getHoFixedId()
	{
		return hoFixedId;
	}

	public int getHsnCodeId()
	{
		return hsnCodeId;
	}

	public Object getItemNo()
	{
		return itemNo;
	}

	public String getManufacturingType()
	{
		return manufacturingType;
	}

	public Object getMarker()
	{
		return marker;
	}

	public BigDecimal getMaxLevel()
	{
		return maxLevel;
	}

	public BigDecimal getMinOrderQty()
	{
		return minOrderQty;
	}

	public BigDecimal getMoq()
	{
		return moq;
	}

	public BigDecimal getMrp()
	{
		return mrp;
	}

	public BigDecimal getOpeningAmount()
	{
		return openingAmount;
	}

	public Object getPackSize()
	{
		return packSize;
	}

	public String getPartNo()
	{
		return partNo;
	}

	public BigDecimal getRemainingOpeningQty()
	{
		return remainingOpeningQty;
	}


	public boolean isBlocked()
	{
		return blocked;
	}

	public String getPartCode()
	{
		return partCode;
	}

	public long getPartId()
	{
		return partId;
	}

	public Object getCompanyId()
	{
		return companyId;
	}

	public Object getBranchRate()
	{
		return branchRate;
	}

	/**
	 * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws a
	 * NullPointerException and leaves blocked as it was.
	 */
	public void setBlocked(Boolean blocked)
	{
		this.blocked = blocked;
	}

	public void setBranchRate(Object branchRate)
	{
		this.branchRate = branchRate;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public void setCetshNo(Object cetshNo)
	{
		// Stores the text form in description: null stays null, anything else goes through
		// toString. Because the field is shared, this also changes what getDescription returns.
		this.description = cetshNo == null ? null : cetshNo.toString();
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/** Branch the item (a restaurant menu item) belongs to. */
	private long branchId;

	public long getBranchId()
	{
		return branchId;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}

	private String storageLocation;


	public String getStorageLocation()
	{
		return storageLocation;
	}

	private long printGroupId;

	/** The print group (032 SalePrintHelper: format 99 prints one report per print group). */
	public long getPrintGroupId()
	{
		return printGroupId;
	}

	// The item's unit (decimal places of its quantities), its group for the print engine and its voucher type.
	private int decimalPlaces;
	private long primaryItemId;
	private Object voucherType;

	/**
	 * getDecimalPlaces and getDecimals read the same field, and setDecimals is what writes it;
	 * both return 0 until it is set.
	 */
	public int getDecimalPlaces()
	{
		return decimalPlaces;
	}

	/**
	 * The same value as getDecimalPlaces, under the name setDecimals pairs with.
	 */
	public int getDecimals()
	{
		return decimalPlaces;
	}

	public long getPrimaryItemId()
	{
		return primaryItemId;
	}

	public Object getVoucherType()
	{
		return voucherType;
	}

	// The item's old name and article number (printed on slips and bills) and the account its unit name is read from.
	private Object oldName;
	private Object articleNo;
	private long accountId;

	public Object getOldName()
	{
		return oldName;
	}

	public Object getArticleNo()
	{
		return articleNo;
	}

	public long getAccountId()
	{
		return accountId;
	}
	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	public void setBarcode(Object barcode)
	{
		this.barcode = barcode;
	}

	public void setBarcodeConfigId(int barcodeConfigId)
	{
		this.barcodeConfigId = barcodeConfigId;
	}

	public void setCategoryId(long categoryId)
	{
		this.categoryId = categoryId;
	}

	public void setClosingAmount(BigDecimal closingAmount)
	{
		this.closingAmount = closingAmount;
	}

	public void setClosingQty(BigDecimal closingQty)
	{
		this.closingQty = closingQty;
	}

	public void setClosingStock(BigDecimal closingStock)
	{
		this.closingStock = closingStock;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setComment(Object comment)
	{
		this.comment = comment;
	}

	public void setCreationDate(Date creationDate)
	{
		this.creationDate = creationDate;
	}

	/**
	 * The only writer of decimalPlaces, read back through both getDecimals and getDecimalPlaces.
	 */
	public void setDecimals(int decimals)
	{
		this.decimalPlaces = decimals;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setFyFromDate(Object fyFromDate)
	{
		this.fyFromDate = fyFromDate;
	}

	public void setGrades(String grades)
	{
		this.grades = grades;
	}

	public void setHsnCode(long hsnCode)
	{
		this.hsnCode = hsnCode;
	}

	public void setHsnId(int hsnId)
	{
		this.hsnId = hsnId;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setManufacturingType(String manufacturingType)
	{
		this.manufacturingType = manufacturingType;
	}

	public void setMaxLevel(BigDecimal maxLevel)
	{
		this.maxLevel = maxLevel;
	}

	public void setMinOrderQty(BigDecimal minOrderQty)
	{
		this.minOrderQty = minOrderQty;
	}

	/**
	 * Writes only mrp and leaves tranRate alone, so after this call getTranRate and getMrp can
	 * return different values.
	 */
	public void setMrp(BigDecimal mrp)
	{
		this.mrp = mrp;
	}

	public void setOpeningAmount(BigDecimal openingAmount)
	{
		this.openingAmount = openingAmount;
	}

	public void setOpeningQty(BigDecimal openingQty)
	{
		this.openingQty = openingQty;
	}

	public void setOpeningValue(BigDecimal openingValue)
	{
		this.openingValue = openingValue;
	}

	public void setPackSize(Object packSize)
	{
		this.packSize = packSize;
	}

	public void setPartCode(String partCode)
	{
		this.partCode = partCode;
	}

	public void setPurchaseRate(BigDecimal purchaseRate)
	{
		this.purchaseRate = purchaseRate;
	}

	/**
	 * Keeps the caller's Vector as it is; null leaves getRates returning null.
	 */
	public void setRates(Vector rates)
	{
		this.rates = rates;
	}

	public void setRemainingOpeningQty(BigDecimal remainingOpeningQty)
	{
		this.remainingOpeningQty = remainingOpeningQty;
	}

	public void setReorderLevel(BigDecimal reorderLevel)
	{
		this.reorderLevel = reorderLevel;
	}

	public void setStatus(Object status)
	{
		this.status = status;
	}

	public void setStock(BigDecimal stock)
	{
		this.stock = stock;
	}

	public void setStockQty(BigDecimal stockQty)
	{
		this.stockQty = stockQty;
	}

	public void setStockQuantity(BigDecimal stockQuantity)
	{
		this.stockQuantity = stockQuantity;
	}

	public void setTaxGroupId(long taxGroupId)
	{
		this.taxGroupId = taxGroupId;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setInputType(String inputType)
	{
		this.inputType = inputType;
	}

	public void setUnit(String unit)
	{
		this.unit = unit;
	}

	/**
	 * Writes currencyId, so this also changes what getCurrencyId returns.
	 */
	public void setUnitId(long unitId)
	{
		this.currencyId = unitId;
	}

	public void setUnitName(String unitName)
	{
		this.unitName = unitName;
	}

	public void setPerishable(boolean perishable)
	{
		this.perishable = perishable;
	}

	/** Lookups list the item by name. */
	@Override
	public String toString()
	{
		// Shows name only, not itemName or shortName. A null name gives an empty string, so a list
		// never shows the text "null" for an unnamed item.
		return name == null ? "" : name;
	}
}
