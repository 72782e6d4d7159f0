package com.as.common.messages;

import com.as.common.AccountEntry;
import com.as.common.Message;
import com.as.common.Style;
import java.math.BigDecimal;
import java.util.Vector;

/** StockItem: plain data carried to and from the server, with the fields its callers set and read. */
public class StockItem extends Message
{
	private static final long serialVersionUID = 1L;

	private BigDecimal mrp;
	private BigDecimal openingAmount;
	private BigDecimal closingAmount;
	private String typeName;
	private String grades;
	private Boolean duplicateRequest;
	private Vector saleItems;
	private Object alias;
	private Object manufacturingType;
	private long unitId;
	private Vector<AccountEntry> items;
	private Object partCode;
	private Object barcode;
	private long recordId;
	private int typeId;
	private BigDecimal stockQty;
	private Object picture;
	private long categoryId;
	private boolean perishable;
	private long taxId;
	private String groupName;
	private BigDecimal maxLevel;
	private Vector rates;
	private String unit;
	private String name;
	private boolean blocked;
	private String searchText;
	private Object code;
	private String unitName;
	private Object comment;
	private long hsnCode;
	private BigDecimal currentCash;
	private long groupId;
	private long supplierId;
	private Object barcodes;
	private BigDecimal closingQty;
	private BigDecimal agencyBalance;
	private BigDecimal openingPending;
	private String itemName;
	private BigDecimal quantity;
	private long taxGroupId;
	private BigDecimal amount;
	private long barcodeConfigId;
	private Object purchaseRate;
	private long stockGroupId;
	private Object stock;
	private BigDecimal rate;
	private BigDecimal currentPending;
	private BigDecimal openingQty;
	private long headOfficeId;
	private BigDecimal closingStock;
	private BigDecimal minOrderQty;
	private BigDecimal reorderLevel;
	private Object packSize;
	private Object fyFromDate;
	private Object uid;
	private Object description;
	private BigDecimal moqLevel;
	private BigDecimal remainingOpeningQty;
	private Object creationDate;
	private Object status;
	private int flag_id;
	private long itemId;
	private Object flagMessage;
	private int hsnId;
	private long id;
	private String type;
	private BigDecimal openingCash;
	private long parentGroupId;
	private String displayName;
	private long branchId;
	private long workerId;
	private long machineId;
	private boolean stockConfirmed;
	private long workOrderId;
	private BigDecimal rateQty;
	private String remarks;
	private long count;
	private String entryType;
	private BigDecimal payQuantity;
	private long batchNo;
	private String adjustText;
	private Vector optionalData;
	private String batchType;
	private long stockBatchNo;
	private long adjustEntryId;
	private long productId;
	private int decimals;
	private Object adjustFrom;
	private Object qty;
	private long shelfId;
	private Object entryId;
	private Object styleId;
	private Style style;
	private Object locationId;

	public Object getAlias()
	{
		return alias;
	}

	public Object getManufacturingType()
	{
		return manufacturingType;
	}

	public long getUnitId()
	{
		return unitId;
	}

	public Vector<AccountEntry> getItems()
	{
		return items;
	}

	public Object getPartCode()
	{
		return partCode;
	}

	public Object getBarcode()
	{
		return barcode;
	}

	public long getRecordId()
	{
		return recordId;
	}

	public String getGrades()
	{
		return grades;
	}

	public int getTypeId()
	{
		return typeId;
	}

	public BigDecimal getStockQty()
	{
		return stockQty;
	}

	public Object getPicture()
	{
		return picture;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public BigDecimal getClosingAmount()
	{
		return closingAmount;
	}

	public boolean isPerishable()
	{
		return perishable;
	}

	public long getTaxId()
	{
		return taxId;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public BigDecimal getOpeningAmount()
	{
		return openingAmount;
	}

	public BigDecimal getMaxLevel()
	{
		return maxLevel;
	}

	public Vector getRates()
	{
		return rates;
	}

	public String getUnit()
	{
		return unit;
	}

	public String getName()
	{
		return name;
	}

	public boolean isBlocked()
	{
		return blocked;
	}

	public String getSearchText()
	{
		return searchText;
	}

	public Object getCode()
	{
		return code;
	}

	public String getUnitName()
	{
		return unitName;
	}

	public Object getComment()
	{
		return comment;
	}

	public long getHsnCode()
	{
		return hsnCode;
	}

	public BigDecimal getCurrentCash()
	{
		return currentCash;
	}

	public Vector getSaleItems()
	{
		return saleItems;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public long getSupplierId()
	{
		return supplierId;
	}

	public Object getBarcodes()
	{
		return barcodes;
	}

	public BigDecimal getClosingQty()
	{
		return closingQty;
	}

	public BigDecimal getAgencyBalance()
	{
		return agencyBalance;
	}

	public BigDecimal getOpeningPending()
	{
		return openingPending;
	}

	public BigDecimal getMrp()
	{
		return mrp;
	}

	public String getItemName()
	{
		return itemName;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getTaxGroupId()
	{
		return taxGroupId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public long getBarcodeConfigId()
	{
		return barcodeConfigId;
	}

	public Object getPurchaseRate()
	{
		return purchaseRate;
	}

	public long getStockGroupId()
	{
		return stockGroupId;
	}

	public Object getStock()
	{
		return stock;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public BigDecimal getCurrentPending()
	{
		return currentPending;
	}

	public BigDecimal getOpeningQty()
	{
		return openingQty;
	}

	public long getHeadOfficeId()
	{
		return headOfficeId;
	}

	public BigDecimal getClosingStock()
	{
		return closingStock;
	}

	public BigDecimal getMinOrderQty()
	{
		return minOrderQty;
	}

	public BigDecimal getReorderLevel()
	{
		return reorderLevel;
	}

	public Object getPackSize()
	{
		return packSize;
	}

	public Object getFyFromDate()
	{
		return fyFromDate;
	}

	public Object getUid()
	{
		return uid;
	}

	public Object getDescription()
	{
		return description;
	}

	public BigDecimal getMoqLevel()
	{
		return moqLevel;
	}

	public BigDecimal getRemainingOpeningQty()
	{
		return remainingOpeningQty;
	}

	public Object getCreationDate()
	{
		return creationDate;
	}

	public Object getStatus()
	{
		return status;
	}

	public int getFlag_id()
	{
		return flag_id;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getFlagMessage()
	{
		return flagMessage;
	}

	public int getHsnId()
	{
		return hsnId;
	}

	public long getId()
	{
		return id;
	}

	public String getType()
	{
		return type;
	}

	public BigDecimal getOpeningCash()
	{
		return openingCash;
	}

	public long getParentGroupId()
	{
		return parentGroupId;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public long getBranchId()
	{
		return branchId;
	}

	public long getProductId()
	{
		return productId;
	}

	public int getDecimals()
	{
		return decimals;
	}

	public Vector getOptionalData()
	{
		return optionalData;
	}

	public BigDecimal getPayQuantity()
	{
		return payQuantity;
	}

	public Object getAdjustFrom()
	{
		return adjustFrom;
	}

	public Object getQty()
	{
		return qty;
	}

	public long getShelfId()
	{
		return shelfId;
	}

	public BigDecimal getRateQty()
	{
		return rateQty;
	}

	public Object getEntryId()
	{
		return entryId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public Object getStyleId()
	{
		return styleId;
	}

	public long getBatchNo()
	{
		return batchNo;
	}

	public Style getStyle()
	{
		return style;
	}

	public void setMrp(BigDecimal mrp)
	{
		this.mrp = mrp;
	}

	public void setOpeningAmount(BigDecimal openingAmount)
	{
		this.openingAmount = openingAmount;
	}

	public void setClosingAmount(BigDecimal closingAmount)
	{
		this.closingAmount = closingAmount;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}

	public void setGrades(String grades)
	{
		this.grades = grades;
	}

	public void setDuplicateRequest(Boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setSaleItems(Vector saleItems)
	{
		this.saleItems = saleItems;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setManufacturingType(Object manufacturingType)
	{
		this.manufacturingType = manufacturingType;
	}

	public void setBarcode(Object barcode)
	{
		this.barcode = barcode;
	}

	public void setAlias(Object alias)
	{
		this.alias = alias;
	}

	public void setPicture(Object picture)
	{
		this.picture = picture;
	}

	public void setDescription(Object description)
	{
		this.description = description;
	}

	public void setPurchaseRate(Object purchaseRate)
	{
		this.purchaseRate = purchaseRate;
	}

	public void setComment(Object comment)
	{
		this.comment = comment;
	}

	public void setUnit(String unit)
	{
		this.unit = unit;
	}

	public void setTypeId(int typeId)
	{
		this.typeId = typeId;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setCreationDate(Object creationDate)
	{
		this.creationDate = creationDate;
	}

	public void setReorderLevel(BigDecimal reorderLevel)
	{
		this.reorderLevel = reorderLevel;
	}

	public void setHeadOfficeId(long headOfficeId)
	{
		this.headOfficeId = headOfficeId;
	}

	public void setBlocked(boolean blocked)
	{
		this.blocked = blocked;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setPackSize(Object packSize)
	{
		this.packSize = packSize;
	}

	public void setHsnCode(long hsnCode)
	{
		this.hsnCode = hsnCode;
	}

	public void setUid(Object uid)
	{
		this.uid = uid;
	}

	public void setFlag_id(int flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setFlagMessage(Object flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setSupplierId(long supplierId)
	{
		this.supplierId = supplierId;
	}

	public void setPerishable(boolean perishable)
	{
		this.perishable = perishable;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setPartCode(Object partCode)
	{
		this.partCode = partCode;
	}

	public void setWorkerId(long workerId)
	{
		this.workerId = workerId;
	}

	public void setMachineId(long machineId)
	{
		this.machineId = machineId;
	}

	public void setStockConfirmed(boolean stockConfirmed)
	{
		this.stockConfirmed = stockConfirmed;
	}

	public void setWorkOrderId(long workOrderId)
	{
		this.workOrderId = workOrderId;
	}

	public void setRateQty(BigDecimal rateQty)
	{
		this.rateQty = rateQty;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setCount(long count)
	{
		this.count = count;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setPayQuantity(BigDecimal payQuantity)
	{
		this.payQuantity = payQuantity;
	}

	public void setBatchNo(long batchNo)
	{
		this.batchNo = batchNo;
	}

	public void setAdjustText(String adjustText)
	{
		this.adjustText = adjustText;
	}

	public void setOptionalData(Vector optionalData)
	{
		this.optionalData = optionalData;
	}

	public void setBatchType(String batchType)
	{
		this.batchType = batchType;
	}

	public void setStockBatchNo(long stockBatchNo)
	{
		this.stockBatchNo = stockBatchNo;
	}

	public void setAdjustEntryId(long adjustEntryId)
	{
		this.adjustEntryId = adjustEntryId;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setRemainingOpeningQty(BigDecimal remainingOpeningQty)
	{
		this.remainingOpeningQty = remainingOpeningQty;
	}

	public void setOpeningQty(BigDecimal openingQty)
	{
		this.openingQty = openingQty;
	}

	public void setMinOrderQty(BigDecimal minOrderQty)
	{
		this.minOrderQty = minOrderQty;
	}

	public void setMaxLevel(BigDecimal maxLevel)
	{
		this.maxLevel = maxLevel;
	}

	public void setClosingQty(BigDecimal closingQty)
	{
		this.closingQty = closingQty;
	}

	public void setLocationId(Object locationId)
	{
		this.locationId = locationId;
	}

	public void setAgencyBalance(BigDecimal agencyBalance)
	{
		this.agencyBalance = agencyBalance;
	}

	public void setOpeningPending(BigDecimal openingPending)
	{
		this.openingPending = openingPending;
	}

	public void setOpeningCash(BigDecimal openingCash)
	{
		this.openingCash = openingCash;
	}

	public void setCurrentCash(BigDecimal currentCash)
	{
		this.currentCash = currentCash;
	}

	public void setCurrentPending(BigDecimal currentPending)
	{
		this.currentPending = currentPending;
	}
	private int responseCode;
	private java.sql.Date fy_from_date;
	private String stockFlag;
	private BigDecimal openingQuantity;
	private String accountKey;
	private java.sql.Date updateDate;
	private Vector accountEntries;
	private Vector allocations;
	private BigDecimal requiredQuantity;
	private String missingStockName;
	private java.sql.Date openingDate;
	private BigDecimal openingValue;
	private int itemType;
	private long itemGroupId;
	private BigDecimal stockQuantity;
	private BigDecimal closingValue;
	private BigDecimal closingQuantity;
	private Vector entries;
	private String rateType;
	private BigDecimal stockValue;
	private int fixedCode;

	public int getResponseCode()
	{
		return responseCode;
	}

	public java.sql.Date getFy_from_date()
	{
		return fy_from_date;
	}

	public String getStockFlag()
	{
		return stockFlag;
	}

	public BigDecimal getOpeningQuantity()
	{
		return openingQuantity;
	}

	public void setUnitName(String unitName)
	{
		this.unitName = unitName;
	}

	public String getAccountKey()
	{
		return accountKey;
	}

	public java.sql.Date getUpdateDate()
	{
		return updateDate;
	}

	public Vector getAccountEntries()
	{
		return accountEntries;
	}

	public Vector getAllocations()
	{
		return allocations;
	}

	public BigDecimal getRequiredQuantity()
	{
		return requiredQuantity;
	}

	public String getMissingStockName()
	{
		return missingStockName;
	}

	public java.sql.Date getOpeningDate()
	{
		return openingDate;
	}

	public BigDecimal getOpeningValue()
	{
		return openingValue;
	}

	public int getItemType()
	{
		return itemType;
	}

	public long getItemGroupId()
	{
		return itemGroupId;
	}

	public BigDecimal getStockQuantity()
	{
		return stockQuantity;
	}

	public BigDecimal getClosingValue()
	{
		return closingValue;
	}

	public BigDecimal getClosingQuantity()
	{
		return closingQuantity;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public String getRateType()
	{
		return rateType;
	}

	public BigDecimal getStockValue()
	{
		return stockValue;
	}

	public int getFixedCode()
	{
		return fixedCode;
	}
	private String cetshNo;

	public void setCetshNo(String cetshNo)
	{
		this.cetshNo = cetshNo;
	}

	public void setStockQuantity(BigDecimal stockQuantity)
	{
		this.stockQuantity = stockQuantity;
	}

	public void setOpeningQuantity(BigDecimal openingQuantity)
	{
		this.openingQuantity = openingQuantity;
	}

	public void setOpeningValue(BigDecimal openingValue)
	{
		this.openingValue = openingValue;
	}

	public void setClosingValue(BigDecimal closingValue)
	{
		this.closingValue = closingValue;
	}

	public void setClosingQuantity(BigDecimal closingQuantity)
	{
		this.closingQuantity = closingQuantity;
	}
	private BigDecimal openingDebit;
	private BigDecimal openingCredit;

	public BigDecimal getOpeningDebit()
	{
		return openingDebit;
	}

	public BigDecimal getOpeningCredit()
	{
		return openingCredit;
	}

	public Vector getEntries()
	{
		return entries;
	}

	// Item list print: quantity in unit places, value, total, and the template's input type and rate.
	private BigDecimal unitQuantity;
	private BigDecimal value;
	private BigDecimal total;
	private String conInputType;
	private BigDecimal tRate;

	public BigDecimal getUnitQuantity()
	{
		return unitQuantity;
	}

	public void setUnitQuantity(BigDecimal unitQuantity)
	{
		this.unitQuantity = unitQuantity;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public void setValue(BigDecimal value)
	{
		this.value = value;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	public String getConInputType()
	{
		return conInputType;
	}

	public BigDecimal getTRate()
	{
		return tRate;
	}

    private BigDecimal jobRate;

    public void setJobRate(BigDecimal a0) {
        this.jobRate = a0;
    }
    private BigDecimal printRate;

    public void setPrintRate(BigDecimal a0) {
        this.printRate = a0;
    }

    public void setStyleId(long a0) {
        this.styleId = a0;
    }

	/** setTypeId with the type id as the forms hold it (005 issue slip). */
	public void setTypeId(long typeId)
	{
		setTypeId((int) typeId);
	}
}
