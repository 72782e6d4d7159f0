/*
 * Carries one challan or stock line as a Message: the item, unit, batch, quantity, rate, discount
 * and amount, plus the ids of the order, source document, reference, ledger and issue party it
 * belongs to. Fields are read through getters and filled through setters. listRate, ledgerId,
 * description and barcode are declared next to their accessors rather than in the field block.
 * Money and quantities are BigDecimal and stay null until set, while most ids are primitives that
 * read 0 when unset.
 */
package com.as.common;

import java.math.BigDecimal;

/** ChallanItem: plain data carried to and from the server, with the fields its callers set and read. */
public class ChallanItem extends Message
{
	private static final long serialVersionUID = 1L;

	private String remarks;
	private BigDecimal discount;
	private BigDecimal conversionFactor;
	private String entryStatus;
	/**
	 * orderId and orderLineId are int here but long in ChallanEntry, so copying them across needs
	 * a narrowing cast, which silently wraps any value above Integer.MAX_VALUE (2147483647).
	 */
	private int orderId;
	private int orderLineId;
	private BigDecimal taxAmount;
	/**
	 * sourceId and sourceLineId are int, unlike the long referenceId and subReferenceId, so they
	 * are bounded by Integer.MAX_VALUE.
	 */
	private int sourceId;
	private int sourceLineId;
	private boolean free;
	private BigDecimal printRate;
	private BigDecimal costRate;
	private String entryType;
	private long referenceId;
	private long shelfId;
	private boolean posted;
	private String batchName;
	/**
	 * Null until setQuantity. availableQuantity is a separate field and is never derived from it
	 * here.
	 */
	private BigDecimal quantity;
	private long subReferenceId;
	private String type;
	private String itemName;
	private String unitName;
	private BigDecimal rate;
	private String entryFlag;
	/**
	 * Boxed, so getPieces can return null, and unboxing that into an int without a check throws
	 * NullPointerException.
	 */
	private Integer pieces;
	private BigDecimal amount;
	/**
	 * quantityText and rateText accept any Object, while discountText is typed BigDecimal, so each
	 * reader must know which type to expect.
	 */
	private Object quantityText;
	private Object rateText;
	private BigDecimal discountText;
	private long unitId;
	private long batchId;
	private Object notes;
	/**
	 * Boxed, so getSlipId may return null, while the primitive long ids around it read 0 when
	 * unset.
	 */
	private Long slipId;
	private long typeId;
	private Object lotSeries;
	private long packs;
	private BigDecimal availableQuantity;
	private Object user_machine;
	private Object sizeId;
	private String challanNo;
	private Object lotNumber;
	private int userId;
	/**
	 * A raw Vector, so the type of its elements is not checked. getDimensions returns this same
	 * vector, so changes a caller makes show up in this item.
	 */
	private java.util.Vector dimensions;
	/**
	 * Boxed, so getId returns null for a line that has no id yet, rather than 0.
	 */
	private Long id;
	private long styleId;
	private Object colorId;
	private Object purchaseRate;
	private Object date;
	private com.as.common.messages.OtherDetails dispatchInfo;
	private Object taxation;
	private String invoiceNo;
	private long itemId;
	private long purpose;
	private String status;
	private Object oldName;
	private String voucherType;
	private String batchType;
	private int issuedToId;
	private Object itemCode;
	/**
	 * Typed Object, while ChallanEntry stores batchNo as a String, and batchId here is a long.
	 */
	private Object batchNo;
	private long stockItemId;

	public long getUnitId()
	{
		return unitId;
	}

	public long getBatchId()
	{
		return batchId;
	}

	public Object getNotes()
	{
		return notes;
	}

	public Long getSlipId()
	{
		return slipId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public Object getLotSeries()
	{
		return lotSeries;
	}

	public BigDecimal getPrintRate()
	{
		return printRate;
	}

	public long getPacks()
	{
		return packs;
	}

	public BigDecimal getAvailableQuantity()
	{
		return availableQuantity;
	}

	public Object getUser_machine()
	{
		return user_machine;
	}

	public Object getSizeId()
	{
		return sizeId;
	}

	public String getUnitName()
	{
		return unitName;
	}

	public String getChallanNo()
	{
		return challanNo;
	}

	public Object getLotNumber()
	{
		return lotNumber;
	}

	public int getUserId()
	{
		return userId;
	}

	public String getItemName()
	{
		return itemName;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public java.util.Vector getDimensions()
	{
		return dimensions;
	}

	public Long getId()
	{
		return id;
	}

	public Integer getPieces()
	{
		return pieces;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public Object getColorId()
	{
		return colorId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getPurchaseRate()
	{
		return purchaseRate;
	}

	public Object getDate()
	{
		return date;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public com.as.common.messages.OtherDetails getDispatchInfo()
	{
		return dispatchInfo;
	}

	public Object getTaxation()
	{
		return taxation;
	}

	public long getShelfId()
	{
		return shelfId;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public long getItemId()
	{
		return itemId;
	}

	public long getPurpose()
	{
		return purpose;
	}

	public String getStatus()
	{
		return status;
	}

	public Object getOldName()
	{
		return oldName;
	}

	/** 004 IssueReportPanel keeps the issued-to party's GST number here for its column. */
	public void setOldName(String oldName)
	{
		// The parameter is a String, but the field is Object, so getOldName returns it typed as
		// Object and readers cast it back.
		this.oldName = oldName;
	}

	public String getVoucherType()
	{
		return voucherType;
	}

	public String getBatchType()
	{
		return batchType;
	}

	public int getIssuedToId()
	{
		return issuedToId;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setConversionFactor(BigDecimal conversionFactor)
	{
		this.conversionFactor = conversionFactor;
	}

	public void setEntryStatus(String entryStatus)
	{
		this.entryStatus = entryStatus;
	}

	public void setOrderId(int orderId)
	{
		this.orderId = orderId;
	}

	public void setOrderLineId(int orderLineId)
	{
		this.orderLineId = orderLineId;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setSourceId(int sourceId)
	{
		this.sourceId = sourceId;
	}

	public void setSourceLineId(int sourceLineId)
	{
		this.sourceLineId = sourceLineId;
	}

	public void setFree(boolean free)
	{
		this.free = free;
	}

	/** The rate printed on the line as its list rate (004 stock issue form: the print rate worked from the item's rate). */
	private BigDecimal listRate;

	public BigDecimal getListRate()
	{
		return listRate;
	}

	public void setListRate(BigDecimal listRate)
	{
		this.listRate = listRate;
	}

	/**
	 * printRate and listRate are separate fields, and setting one leaves the other as it was.
	 */
	public void setPrintRate(BigDecimal printRate)
	{
		this.printRate = printRate;
	}

	public void setCostRate(BigDecimal costRate)
	{
		this.costRate = costRate;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setShelfId(long shelfId)
	{
		this.shelfId = shelfId;
	}

	public void setPosted(boolean posted)
	{
		this.posted = posted;
	}

	public void setBatchName(String batchName)
	{
		this.batchName = batchName;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setSubReferenceId(long subReferenceId)
	{
		this.subReferenceId = subReferenceId;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setUnitName(String unitName)
	{
		this.unitName = unitName;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setEntryFlag(String entryFlag)
	{
		this.entryFlag = entryFlag;
	}

	public void setPieces(Integer pieces)
	{
		this.pieces = pieces;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setQuantityText(Object quantityText)
	{
		this.quantityText = quantityText;
	}

	public void setRateText(Object rateText)
	{
		this.rateText = rateText;
	}

	public void setDiscountText(BigDecimal discountText)
	{
		this.discountText = discountText;
	}

	public void setItemCode(Object itemCode)
	{
		this.itemCode = itemCode;
	}

	public void setBatchId(long batchId)
	{
		// Takes a primitive long, so a batch id of 0 is stored as is, and nothing marks it as
		// unset.
		this.batchId = batchId;
	}

	public void setBatchNo(Object batchNo)
	{
		this.batchNo = batchNo;
	}

	public void setStockItemId(long stockItemId)
	{
		this.stockItemId = stockItemId;
	}

	public void setBatchType(String batchType)
	{
		this.batchType = batchType;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	/** The ledger (party) the line is issued to (004 stock issue form). */
	private long ledgerId;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setUnitId(long unitId)
	{
		this.unitId = unitId;
	}

	public void setPacks(long packs)
	{
		this.packs = packs;
	}

	/**
	 * An ordinary instance field declared among the methods, null until setDescription is called.
	 */
	private String description;

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}

	public Object getQuantityText()
	{
		return quantityText;
	}

	public Object getRateText()
	{
		return rateText;
	}

	/**
	 * Returns the BigDecimal stored by setDiscountText, which is separate from the discount
	 * returned by getDiscount.
	 */
	public BigDecimal getDiscountText()
	{
		return discountText;
	}

	/** The line's barcode (004 ItemListReport's opening stock lines: the item batch's code). */
	private String barcode;

	public String getBarcode()
	{
		return barcode;
	}

	public void setBarcode(String barcode)
	{
		this.barcode = barcode;
	}
}
