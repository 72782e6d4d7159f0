/*
 * Holds one order line's values as a serializable bean with no logic beyond storing and returning
 * fields; the only conversion is the int overload of setStatus, which keeps the code as text. Many
 * lookalike fields are independent: quantity, orderQty, orderedQty, balanceQty, balanceQuantity
 * and balanceOrderQty are separate fields. So are remark and remarks, and tax1, tax1Rate and
 * tax1Amount, so setting one never changes another. Some fields have only a setter and others only
 * a getter, so within this class their values move only with the serialized object.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/** OrderItem: plain data carried to and from the server, with the fields its callers set and read. */
public class OrderItem implements Serializable
{
	/**
	 * Held at 1 so that adding or removing fields keeps older streams readable, with missing
	 * fields left at their defaults; changing a field's type still makes reading fail.
	 */
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private String description;
	/**
	 * Written by setBalancePieces only; no getter here returns it, yet it still goes out in the
	 * serialized form.
	 */
	private long balancePieces;
	private int packs;
	private String status;
	private long groupId;
	private long storeId;
	private BigDecimal quantity;
	private int lineCount;
	private BigDecimal lineAmount;
	private String itemName;
	private BigDecimal rate;
	private int deliveryDays;
	private String remarks;
	private long pcs;
	private long tax1Id;
	private long tax2Id;
	private BigDecimal tax1Amount;
	private BigDecimal tax2Amount;
	private String barcode;
	private long pieces;
	/**
	 * A raw Vector; setDimensions keeps the caller's Vector itself and getDimensions hands back
	 * that same instance, so later changes made through either side show in this item. Every
	 * element must be serializable, or writing the item fails with NotSerializableException.
	 */
	private Vector dimensions;
	private BigDecimal tax1Rate;
	private BigDecimal tax2Rate;
	private long itemId;
	/**
	 * Object-typed fields such as this one (user, contact, distance, coordinates and others) take
	 * any value; a non-null one must be serializable for the item to be written, and readers must
	 * cast it.
	 */
	private Object itemLabel;
	private String amountLabel;
	private BigDecimal lotQuantity;
	private BigDecimal lotAmount;
	private long ledgerId;
	private int agentId;
	private String label;
	private BigDecimal balanceOrderQty;
	private String attachment;
	private BigDecimal originalQuantity;
	private String itemCode;
	private BigDecimal tax2;
	private int dueDays;
	private BigDecimal listPrice;
	private BigDecimal advance;
	private int originalItemId;
	private Object userId;
	private String orderType;
	private long subcategoryId;
	private Object contactId;
	private Object distance;
	/**
	 * No setter here, so it is false unless the received object carried true.
	 */
	private boolean duplicateRequest;
	private BigDecimal balanceQuantity;
	private Object processName;
	private Object deliveryMode;
	private Object orderNo;
	private Object orderTran;
	private long categoryId;
	private java.math.BigDecimal orderDistance;
	private Object longitude;
	private long batchId;
	private Object deliveryTerm;
	private BigDecimal inQty;
	private java.math.BigDecimal clearQuantity;
	private String accountName;
	private BigDecimal tax1;
	private Object measure;
	private int supplierId;
	private int ho_id;
	/**
	 * No setter here; when non-null, its class must be serializable or writing this item fails.
	 */
	private VehicleDetails vehicleDetails;
	private String note;
	/**
	 * A java.util.Date, separate from the java.sql.Date date field; the two are not kept in step.
	 */
	private java.util.Date orderDate;
	private long styleId;
	private Object deliveryTerms;
	private BigDecimal discount;
	private java.sql.Date date;
	private int orderLineId;
	private int qualityId;
	private int flagId;
	private BigDecimal orderQty;
	private String reference;
	private Object packCount;
	private String receiptId;
	private long sizeId;
	private BigDecimal price;
	private int processSupplierId;
	private Object modifyRemarks;
	private long reasonId;
	private Object processNote;
	private int balance;
	private Object workOrder;
	private String remark;
	private String lotName;
	private int accountId;
	private BigDecimal taxableAmount;
	private Object voucherId;
	private long serialNo;
	private long orderId;
	private Object workOrderRemarks;
	private long typeId;
	private long stockId;
	private Object destination;
	private BigDecimal value;
	private Object latitude;
	private BigDecimal productionQty;
	private BigDecimal balanceQty;
	private long line;
	private Object inItem;
	private Object barcodeId;
	private long group;
	private Object cases;
	private BigDecimal orderedQty;
	private int partyId;
	private long shadeId;
	private Object invoiceNo;
	private int headOfficeSyncId;
	/**
	 * Boxed, so getId can return null when no id was sent; unboxing that into a long throws
	 * NullPointerException.
	 */
	private Long id;
	private Object updatedValue;
	private Object purchaseQty;
	private Object artNo;
	private Object purchaseRef;
	private Object consumedQty;
	private String name;
	private BigDecimal baseQuantity;
	private String mode;
	private long unitId;
	private long itemGroupId;
	private String orderLabel;
	private String processLabel;

	/**
	 * The getters only return fields. Primitive ones give 0 or false when nothing set them, and
	 * BigDecimal ones give null, so arithmetic on them needs a null check first.
	 */
	public long getLedgerId()
	{
		return ledgerId;
	}

	public int getAgentId()
	{
		return agentId;
	}

	public String getLabel()
	{
		return label;
	}

	public BigDecimal getBalanceOrderQty()
	{
		return balanceOrderQty;
	}

	public String getAttachment()
	{
		return attachment;
	}

	public BigDecimal getTax1Amount()
	{
		return tax1Amount;
	}

	public BigDecimal getOriginalQuantity()
	{
		return originalQuantity;
	}

	public String getItemCode()
	{
		return itemCode;
	}

	public BigDecimal getTax2()
	{
		return tax2;
	}

	public int getDueDays()
	{
		return dueDays;
	}

	public BigDecimal getListPrice()
	{
		return listPrice;
	}

	public BigDecimal getAdvance()
	{
		return advance;
	}

	public int getOriginalItemId()
	{
		return originalItemId;
	}

	/**
	 * pcs and pieces are separate long fields, each with its own setter.
	 */
	public long getPcs()
	{
		return pcs;
	}

	public Object getUserId()
	{
		return userId;
	}

	public String getOrderType()
	{
		return orderType;
	}

	public String getItemName()
	{
		return itemName;
	}

	public long getSubcategoryId()
	{
		return subcategoryId;
	}

	public Object getContactId()
	{
		return contactId;
	}

	public Object getDistance()
	{
		return distance;
	}

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	/**
	 * Returns balanceQuantity, which has no setter; setBalanceQty writes the different balanceQty
	 * field, read by getBalanceQty.
	 */
	public BigDecimal getBalanceQuantity()
	{
		return balanceQuantity;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public Object getProcessName()
	{
		return processName;
	}

	public Object getDeliveryMode()
	{
		return deliveryMode;
	}

	public int getDeliveryDays()
	{
		return deliveryDays;
	}

	public Object getOrderNo()
	{
		return orderNo;
	}

	public Object getOrderTran()
	{
		return orderTran;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public java.math.BigDecimal getOrderDistance()
	{
		return orderDistance;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getLongitude()
	{
		return longitude;
	}

	public long getBatchId()
	{
		return batchId;
	}

	public Object getDeliveryTerm()
	{
		return deliveryTerm;
	}

	public BigDecimal getInQty()
	{
		return inQty;
	}

	public java.math.BigDecimal getClearQuantity()
	{
		return clearQuantity;
	}

	public String getAccountName()
	{
		return accountName;
	}

	public BigDecimal getTax1()
	{
		return tax1;
	}

	public Object getMeasure()
	{
		return measure;
	}

	public int getSupplierId()
	{
		return supplierId;
	}

	/**
	 * An int here with no setter; OrderDetail and OrderLine hold a field of this name as Object.
	 */
	public int getHo_id()
	{
		return ho_id;
	}

	public VehicleDetails getVehicleDetails()
	{
		return vehicleDetails;
	}

	public long getPieces()
	{
		return pieces;
	}

	public String getNote()
	{
		return note;
	}

	public java.util.Date getOrderDate()
	{
		return orderDate;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getDeliveryTerms()
	{
		return deliveryTerms;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public java.sql.Date getDate()
	{
		return date;
	}

	public int getOrderLineId()
	{
		return orderLineId;
	}

	public long getStoreId()
	{
		return storeId;
	}

	public String getStatus()
	{
		return status;
	}

	public int getQualityId()
	{
		return qualityId;
	}

	public int getFlagId()
	{
		return flagId;
	}

	public BigDecimal getOrderQty()
	{
		return orderQty;
	}

	public String getReference()
	{
		return reference;
	}

	/**
	 * packs is an int with a setter, while packCount is an untyped Object with no setter; the two
	 * are separate.
	 */
	public int getPacks()
	{
		return packs;
	}

	public Object getPackCount()
	{
		return packCount;
	}

	public String getReceiptId()
	{
		return receiptId;
	}

	public long getSizeId()
	{
		return sizeId;
	}

	public BigDecimal getPrice()
	{
		return price;
	}

	public int getProcessSupplierId()
	{
		return processSupplierId;
	}

	public Object getModifyRemarks()
	{
		return modifyRemarks;
	}

	public long getReasonId()
	{
		return reasonId;
	}

	public Object getProcessNote()
	{
		return processNote;
	}

	/**
	 * An int, unrelated to the BigDecimal balance quantities, so it holds only whole numbers.
	 */
	public int getBalance()
	{
		return balance;
	}

	public Object getWorkOrder()
	{
		return workOrder;
	}

	/**
	 * Reads remark; getRemarks reads the separate remarks field, and each has its own setter.
	 */
	public String getRemark()
	{
		return remark;
	}

	public String getLotName()
	{
		return lotName;
	}

	public int getAccountId()
	{
		return accountId;
	}

	public BigDecimal getTaxableAmount()
	{
		return taxableAmount;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public Object getVoucherId()
	{
		return voucherId;
	}

	public long getSerialNo()
	{
		return serialNo;
	}

	public long getOrderId()
	{
		return orderId;
	}

	public Object getWorkOrderRemarks()
	{
		return workOrderRemarks;
	}

	public long getTax2Id()
	{
		return tax2Id;
	}

	public String getBarcode()
	{
		return barcode;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public long getStockId()
	{
		return stockId;
	}

	public Object getDestination()
	{
		return destination;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public Object getLatitude()
	{
		return latitude;
	}

	public BigDecimal getProductionQty()
	{
		return productionQty;
	}

	public BigDecimal getBalanceQty()
	{
		return balanceQty;
	}

	public long getLine()
	{
		return line;
	}

	public Object getInItem()
	{
		return inItem;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public Object getBarcodeId()
	{
		return barcodeId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Vector getDimensions()
	{
		return dimensions;
	}

	public long getGroup()
	{
		return group;
	}

	public Object getCases()
	{
		return cases;
	}

	public BigDecimal getOrderedQty()
	{
		return orderedQty;
	}

	public long getTax1Id()
	{
		return tax1Id;
	}

	public int getPartyId()
	{
		return partyId;
	}

	public long getShadeId()
	{
		return shadeId;
	}

	public BigDecimal getTax2Amount()
	{
		return tax2Amount;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public int getHeadOfficeSyncId()
	{
		return headOfficeSyncId;
	}

	public Long getId()
	{
		return id;
	}

	/**
	 * Stores the given BigDecimal reference as is, with no scale or rounding applied; null is
	 * accepted.
	 */
	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setBalancePieces(long balancePieces)
	{
		this.balancePieces = balancePieces;
	}

	public void setPacks(int packs)
	{
		this.packs = packs;
	}

	/** A status given as a code (a new line: 0), kept as its text. */
	public void setStatus(int status)
	{
		// String.valueOf turns a code such as 0 into "0", so getStatus then returns "0" just as if
		// the String overload had been called with it.
		this.status = String.valueOf(status);
	}

	/**
	 * A null here leaves getStatus returning null, which the int overload can never produce.
	 */
	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setStoreId(long storeId)
	{
		this.storeId = storeId;
	}

	/**
	 * Nothing here recomputes amount or the tax amounts from quantity, rate or price; callers set
	 * each figure.
	 */
	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setLineCount(int lineCount)
	{
		this.lineCount = lineCount;
	}

	public void setLineAmount(BigDecimal lineAmount)
	{
		this.lineAmount = lineAmount;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setDeliveryDays(int deliveryDays)
	{
		this.deliveryDays = deliveryDays;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setPcs(long pcs)
	{
		this.pcs = pcs;
	}

	public void setTax1Id(long tax1Id)
	{
		this.tax1Id = tax1Id;
	}

	public void setTax2Id(long tax2Id)
	{
		this.tax2Id = tax2Id;
	}

	/**
	 * Tax 1 has four separate fields: id, rate, amount and tax1. This sets only the amount, and
	 * tax1Rate has a setter but no getter here.
	 */
	public void setTax1Amount(BigDecimal tax1Amount)
	{
		this.tax1Amount = tax1Amount;
	}

	public void setTax2Amount(BigDecimal tax2Amount)
	{
		this.tax2Amount = tax2Amount;
	}

	public void setBarcode(String barcode)
	{
		this.barcode = barcode;
	}

	public void setPieces(long pieces)
	{
		this.pieces = pieces;
	}

	public void setDimensions(Vector dimensions)
	{
		this.dimensions = dimensions;
	}

	public void setTax1Rate(BigDecimal tax1Rate)
	{
		this.tax1Rate = tax1Rate;
	}

	public void setTax2Rate(BigDecimal tax2Rate)
	{
		this.tax2Rate = tax2Rate;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setItemLabel(Object itemLabel)
	{
		this.itemLabel = itemLabel;
	}

	/**
	 * One of the few label fields with a getter as well; the item, order and process labels are
	 * set here but not read back.
	 */
	public void setAmountLabel(String amountLabel)
	{
		this.amountLabel = amountLabel;
	}

	public String getAmountLabel()
	{
		return amountLabel;
	}

	public void setLotQuantity(BigDecimal lotQuantity)
	{
		this.lotQuantity = lotQuantity;
	}

	public void setLotAmount(BigDecimal lotAmount)
	{
		this.lotAmount = lotAmount;
	}

	/**
	 * From here to setProcessLabel, most setters write fields that no getter in this class
	 * returns: updated value, purchase data, name, base quantity, mode, unit and group ids, and
	 * order and process labels. Those values reach readers only in the serialized object.
	 */
	public void setUpdatedValue(Object updatedValue)
	{
		this.updatedValue = updatedValue;
	}

	public void setPurchaseQty(Object purchaseQty)
	{
		this.purchaseQty = purchaseQty;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setSizeId(long sizeId)
	{
		this.sizeId = sizeId;
	}

	public void setArtNo(Object artNo)
	{
		this.artNo = artNo;
	}

	public void setPurchaseRef(Object purchaseRef)
	{
		this.purchaseRef = purchaseRef;
	}

	public void setConsumedQty(Object consumedQty)
	{
		this.consumedQty = consumedQty;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setBaseQuantity(BigDecimal baseQuantity)
	{
		this.baseQuantity = baseQuantity;
	}

	public void setPrice(BigDecimal price)
	{
		this.price = price;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public void setMode(String mode)
	{
		this.mode = mode;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public void setUnitId(long unitId)
	{
		this.unitId = unitId;
	}

	public void setItemGroupId(long itemGroupId)
	{
		this.itemGroupId = itemGroupId;
	}

	public void setOrderLabel(String orderLabel)
	{
		this.orderLabel = orderLabel;
	}

	public void setProcessLabel(String processLabel)
	{
		this.processLabel = processLabel;
	}

	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}

	public void setBalanceQty(BigDecimal balanceQty)
	{
		this.balanceQty = balanceQty;
	}

	/**
	 * A whole-number int, so a percent such as 12.5 cannot be stored; it is separate from the
	 * BigDecimal discount, which has no setter.
	 */
	private int discountPercent;

	public int getDiscountPercent()
	{
		return discountPercent;
	}

	public void setDiscountPercent(int discountPercent)
	{
		this.discountPercent = discountPercent;
	}
}
