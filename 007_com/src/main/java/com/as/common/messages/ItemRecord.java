package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** ItemRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemRecord extends Message
{
	private static final long serialVersionUID = 1L;

	private String type;
	private BigDecimal rate;
	private Boolean blocked;
	private int tax2Id;
	private String details;
	private String manufacturingType;
	private long unitId;
	private Object barcode;
	private Object grades;
	private long typeId;
	private Object marker;
	private BigDecimal closingAmount;
	private Object groupName;
	private int hsnCodeId;
	private BigDecimal openingAmount;
	private Object maxLevel;
	private long itemCode;
	private Object ledgerCode;
	private long unit;
	private Object costSheetId;
	private int typeCode;
	private Object cetshNo;
	private String name;
	private BigDecimal maxStock;
	private BigDecimal currentStock;
	private String code;
	private BigDecimal tranRate;
	private String partNo;
	private Object comment;
	private Object groupFlag;
	private long groupId;
	private BigDecimal closingQty;
	private long parentId;
	private long unitType;
	private Object itemName;
	private BigDecimal mrp;
	private Object balance;
	private String groupCode;
	private Object productId;
	private BigDecimal quantity;
	private BigDecimal stockQuantity;
	private int tax1Id;
	private long taxGroupId;
	private int barcodeConfigId;
	private Object purchaseRate;
	private long itemType;
	private BigDecimal stock;
	private BigDecimal openingQty;
	private Object moq;
	private Object closingDate;
	private Object inputType;
	private long categoryId;
	private Object itemNo;
	private BigDecimal reorderLevel;
	private Object minOrderQty;
	private Object packSize;
	private String description;
	private Object fyFromDate;
	private BigDecimal remainingOpeningQty;
	private int hsnId;
	private Object status;
	private int hoFixedId;
	private long itemId;
	private long id;
	private Object firstTax;
	private Object secondTax;

	public int getTax2Id()
	{
		return tax2Id;
	}

	public String getDetails()
	{
		return details;
	}

	public String getManufacturingType()
	{
		return manufacturingType;
	}

	public long getUnitId()
	{
		return unitId;
	}

	public Object getBarcode()
	{
		return barcode;
	}

	public Object getGrades()
	{
		return grades;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public Object getMarker()
	{
		return marker;
	}

	public BigDecimal getClosingAmount()
	{
		return closingAmount;
	}

	public Object getGroupName()
	{
		return groupName;
	}

	public int getHsnCodeId()
	{
		return hsnCodeId;
	}

	public BigDecimal getOpeningAmount()
	{
		return openingAmount;
	}

	public Object getMaxLevel()
	{
		return maxLevel;
	}

	public long getItemCode()
	{
		return itemCode;
	}

	public Object getLedgerCode()
	{
		return ledgerCode;
	}

	public long getUnit()
	{
		return unit;
	}

	public Object getCostSheetId()
	{
		return costSheetId;
	}

	public int getTypeCode()
	{
		return typeCode;
	}

	public Object getCetshNo()
	{
		return cetshNo;
	}

	public String getName()
	{
		return name;
	}

	public BigDecimal getMaxStock()
	{
		return maxStock;
	}

	public BigDecimal getCurrentStock()
	{
		return currentStock;
	}

	public Boolean isBlocked()
	{
		return blocked;
	}

	public String getCode()
	{
		return code;
	}

	public BigDecimal getTranRate()
	{
		return tranRate;
	}

	public String getPartNo()
	{
		return partNo;
	}

	public Object getComment()
	{
		return comment;
	}

	public Object getGroupFlag()
	{
		return groupFlag;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public BigDecimal getClosingQty()
	{
		return closingQty;
	}

	public long getParentId()
	{
		return parentId;
	}

	public long getUnitType()
	{
		return unitType;
	}

	public Object getItemName()
	{
		return itemName;
	}

	public BigDecimal getMrp()
	{
		return mrp;
	}

	public Object getBalance()
	{
		return balance;
	}

	public String getGroupCode()
	{
		return groupCode;
	}

	public Object getProductId()
	{
		return productId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getStockQuantity()
	{
		return stockQuantity;
	}

	public int getTax1Id()
	{
		return tax1Id;
	}

	public long getTaxGroupId()
	{
		return taxGroupId;
	}

	public int getBarcodeConfigId()
	{
		return barcodeConfigId;
	}

	public Object getPurchaseRate()
	{
		return purchaseRate;
	}

	public long getItemType()
	{
		return itemType;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public BigDecimal getStock()
	{
		return stock;
	}

	public BigDecimal getOpeningQty()
	{
		return openingQty;
	}

	public Object getMoq()
	{
		return moq;
	}

	public Object getClosingDate()
	{
		return closingDate;
	}

	public Object getInputType()
	{
		return inputType;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public Object getItemNo()
	{
		return itemNo;
	}

	public BigDecimal getReorderLevel()
	{
		return reorderLevel;
	}

	public Object getMinOrderQty()
	{
		return minOrderQty;
	}

	public Object getPackSize()
	{
		return packSize;
	}

	public String getDescription()
	{
		return description;
	}

	public Object getFyFromDate()
	{
		return fyFromDate;
	}

	public BigDecimal getRemainingOpeningQty()
	{
		return remainingOpeningQty;
	}

	public int getHsnId()
	{
		return hsnId;
	}

	public Object getStatus()
	{
		return status;
	}

	public int getHoFixedId()
	{
		return hoFixedId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public long getId()
	{
		return id;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setBlocked(Boolean blocked)
	{
		this.blocked = blocked;
	}

	public void setFirstTax(Object firstTax)
	{
		this.firstTax = firstTax;
	}

	public void setSecondTax(Object secondTax)
	{
		this.secondTax = secondTax;
	}

	public void setGroupName(Object groupName)
	{
		this.groupName = groupName;
	}

	public void setLedgerCode(Object ledgerCode)
	{
		this.ledgerCode = ledgerCode;
	}
}
