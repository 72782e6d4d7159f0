/*
 * Represents one line of a sale, purchase, order or print row as a large mutable bag of values,
 * and different screens and printers fill different subsets of it. Most members are plain
 * accessors, but several names are aliases over one field. getName/setName share description with
 * setDescription; getQty/setQty share displayQuantity; getRateId/setRateId share collectionBoyId;
 * getLabourCharge, getLabour and getLabourAmount all read labourAmount. A few getters fall back to
 * a second field when the first is null (rate and unit rate, total amount or amount to total, unit
 * name to unit), so a writer may fill either name and a reader still sees the value. Nothing here
 * computes totals, taxes or weights, and a bare Date means java.sql.Date because of the import.
 */
package com.as.common;

import com.as.common.messages.Breakdown;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** SaleItem: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleItem extends Message implements com.as.common.messages.JewelItemMessage
{
	/**
	 * Fixed at 1, so if instances are serialized, adding fields keeps older streams readable, with
	 * new fields reading back as null, 0 or false.
	 */
	private static final long serialVersionUID = 1L;

	private String remarks;
	private int lineMode;
	private BigDecimal discount;
	private BigDecimal packs;
	private BigDecimal freight;
	private String lineType;
	private BigDecimal assessableValue;
	private BigDecimal taxValue;
	private long unitId;
	private int bundleNo;
	/**
	 * This is the line's own quantity. getQty does not read it; getQty reads displayQuantity.
	 * printQuantity, baseQuantity, baseQty, unitQuantity and qtyText are further separate fields,
	 * so setting one leaves the others untouched.
	 */
	private BigDecimal quantity;
	private int updated;
	private BigDecimal tax;
	private BigDecimal serviceTax;
	private String firstTaxText;
	private String secondTaxText;
	private BigDecimal printRate;
	private String displayName;
	private String oldName;
	private BigDecimal printAmount;
	private BigDecimal printQuantity;
	private String description;
	private String printNotes;
	private long sequence;
	private BigDecimal units;
	private long slotNo;
	private String unitLabel;
	private Object typeText;
	private Object styleText;
	private Object detailText;
	private BigDecimal cgstAmount;
	/**
	 * total is also the fallback of getTotalAmount and getAmount. After setTotal(500) alone,
	 * getTotal, getTotalAmount and getAmount all return 500. After setAmount(450) as well,
	 * getAmount returns 450 while getTotalAmount still returns 500.
	 */
	private BigDecimal total;
	private String ledgerText;
	private long currencyId;
	private BigDecimal primaryTaxAmount;
	private String taxLabel;
	/**
	 * Stored by reference. setBreakdowns keeps the caller's Vector and getBreakdowns hands back
	 * that same Vector.
	 */
	private Vector<Breakdown> breakdowns;
	private BigDecimal baseAmount;
	private BigDecimal amount;
	private BigDecimal value;
	private BigDecimal measure;
	private BigDecimal weight;
	private int subLineId;
	private String brandText;
	/**
	 * rate and unitRate (below) back each other up. getRate prefers rate and getUnitRate prefers
	 * unitRate, and each falls back to the other only when its own field is null.
	 */
	private BigDecimal rate;
	private Object finishingName;
	private String code;
	private BigDecimal taxAmount;
	private String groupName;
	private BigDecimal otherCharge;
	private int subId;
	private int status;
	private BigDecimal unitFactor;
	private String entryType;
	private Object type;
	private long groupId;
	private long storeId;
	private BigDecimal extraCharge;
	private BigDecimal netAmount;
	private Object currency;
	private BigDecimal listPrice;
	private BigDecimal tax1Amount;
	private BigDecimal tax2Amount;
	private BigDecimal taxableValue;
	private String itemCode;
	private BigDecimal priceListRate;
	private BigDecimal priceVariance;
	private Object noOfCases;
	private BigDecimal unitPrice;
	private long batchNo;
	private String rowType;
	private String statusCode;
	private long transactionId;
	/**
	 * itemName, description, displayName, printName and shortName are five separate fields. Only
	 * description has an alias (getName/setName).
	 */
	private String itemName;
	/**
	 * unit is the fallback for getUnitName when unitName is null. getUnit itself always returns
	 * this field.
	 */
	private String unit;
	private BigDecimal pieces;
	private BigDecimal netRate;
	private BigDecimal totalAmount;
	private BigDecimal taxableAmount;
	private String entryStatus;
	/**
	 * A primitive, so an unset line reads 0, and nothing distinguishes "no item" from an item
	 * whose id is 0.
	 */
	private long itemId;
	private long shelfId;
	private long batchId;
	private String batchCode;
	/**
	 * Read by both getSourceItemId and getLinkedItemId, so setSourceItemId changes both.
	 */
	private long sourceItemId;
	private long typeId;
	private long styleId;
	private BigDecimal listRate;
	private String orderSource;
	private String orderStatus;
	private String orderReference;
	private BigDecimal packQty;
	private BigDecimal freightAmount;
	private Object taxText;
	private BigDecimal exciseAmount;
	private String voucherNo;
	private long voucherId;
	private BigDecimal rateAdjustment;
	private BigDecimal grossAmount;
	private BigDecimal batchQty;
	private String batchType;
	private long sequenceNo;
	private long tax2Id;
	private long tax2LedgerId;
	private String tax2Name;
	/**
	 * Read by both getTax1Id and getPrintTypeId. This long is separate from the int firstTaxId.
	 */
	private long tax1Id;
	/**
	 * A long here. The same-named field in SaleEntry is an int, so copying a ledger id from this
	 * line into that row needs a narrowing cast.
	 */
	private long ledgerId;
	private String tax1Name;
	private BigDecimal freeQuantity;
	private Object firstTaxName;
	private Object secondTaxName;
	private Object narration;
	private String sourceRef;
	private long sourceId;
	private String deliveryMode;
	private BigDecimal grossRate;
	private BigDecimal lineTotal;
	private long taxId;
	private String note;
	private BigDecimal costPrice;
	private BigDecimal extraAmount;
	private BigDecimal balance;
	private BigDecimal baseRate;
	private long linkedBatchId;
	private long orderId;
	private long orderLineId;
	private String batchReference;
	private BigDecimal discountAmount;
	private String entryMode;
	private String orderNo;
	private String challanNo;
	private String orderRef;
	private int groupIndex;
	private long saleId;
	private BigDecimal tax2Value;
	private BigDecimal extraRate;
	private BigDecimal discPerc;
	private String pack;
	private String qtyText;
	private BigDecimal count;
	private String remark;
	private BigDecimal unitRate;
	private BigDecimal taxRate;
	/**
	 * Read by both getTaxRateId and getDirectPrintTypeId, so setTaxRateId changes both.
	 */
	private long taxRateId;
	private String label;
	private long agentId;
	private Object offerCode;
	private Object notes;
	private Object stockType;
	private String rateCode;
	private BigDecimal secondTaxAmount;
	private Object primaryTaxId;
	private long vatLedgerId;
	private Object itemKey;
	private long secondDiscountId;
	private Object voucherNumber;
	private Object additionalNarration;
	private TaxSlab taxSlab;
	private Object taxMode;
	private Object hsnCode;
	private Object bundleNumber;
	private long originalItemId;
	/**
	 * A nested line of this same class, stored by reference. Following getTaxInfo().getTaxInfo()
	 * walks the chain until a null.
	 */
	private com.as.common.SaleItem taxInfo;
	private BigDecimal mrp;
	private int orderTransId;
	private Object batchName;
	private long agBatch;
	private long exciseLedgerId;
	private long subcategoryId;
	private long discountId;
	private long prefixId;
	private BigDecimal otherCharges;
	private Object quotes;
	private BigDecimal margin;
	private int extraTaxApplied;
	private BigDecimal extraTax;
	private long categoryId;
	private Object extraTaxCode;
	private Object AValue;
	private Object size;
	private Object typeName;
	private Object groupRate;
	/**
	 * A raw Vector, so its elements come back as Object and the reader must cast them. getSubItems
	 * returns the stored Vector itself.
	 */
	private Vector subItems;
	private BigDecimal costAmount;
	private Object lotNo;
	private long orderTranId;
	private BigDecimal displayAmount;
	private BigDecimal discountPercent;
	private int sortOrder;
	private Object printName;
	private Object discTaxType;
	private long locationId;
	/**
	 * The only writer in this class is setDueDateText, so getComment returns that text or null.
	 */
	private Object comment;
	private Style style;
	private Object sortKey;
	private BigDecimal lineAmount;
	private String shortName;
	private Object invoiceDate;
	private BigDecimal groupKey;
	private Object taxLine;
	private Object tag;
	private int serviceCodeId;
	private Object orderDate;
	private long partId;
	private Object packingType;
	private Object styleName;
	private Object stock;
	private Object brandName;
	/**
	 * java.util.Date, written out in full because the imported Date here is java.sql.Date. A plain
	 * java.util.Date cannot be passed to setMfgDate or setExpiryDate.
	 */
	private java.util.Date date;
	private long taxLedgerId;
	private int secondTaxId;
	private BigDecimal netOverride;
	private Object measureUnit;
	private Object vatAmount;
	private BigDecimal factorAmount;
	private String currencySymbol;
	private long extraTaxId;
	private Object stewardName;
	private Object warehouseId;
	private BigDecimal sgstAmount;
	private Object collectionType;
	/**
	 * Shared by getRateId/setRateId and getCollectionBoyId/setCollectionBoyId. Whichever setter
	 * ran last decides the value for all four.
	 */
	private long collectionBoyId;
	private long oldBrandId;
	private Object tieBreakKey;
	private Object conversionFactor;
	private BigDecimal tax1Value;
	private Object cessOverride;
	private Object cessPercent;
	private Object priceType;
	private BigDecimal packCount;
	private String lineRemarks;
	private long firstTaxRef;
	private long sizeId;
	private BigDecimal price;
	private Date mfgDate;
	private String unitName;
	private Object roomFlag;
	private BigDecimal baseQuantity;
	private Object orderItemId;
	private Object tax1Rate;
	private long designId;
	private Object taxSlabOverride;
	private long brandId;
	private long secondTaxRef;
	private Object taxCodeB;
	private Object model;
	private long lookupKey;
	private BigDecimal firstTaxAmount;
	private long rackId;
	private Object packing;
	private Object tax2Rate;
	private BigDecimal taxTotal;
	private long msId;
	private long igstId;
	private Object source;
	private Object color;
	private Object serialNo;
	private Object packSize;
	private Object taxPercent;
	private BigDecimal extraTaxAmount;
	private int firstTaxId;
	private Object voucherSuffix;
	private int boyId;
	private BigDecimal packQuantity;
	private int reportedById;
	private long styleCode;
	private TaxType taxType;
	private String barcode;
	private Object orderNote;
	private Object priceLevelId;
	private Object scheme;
	private long typeCode;
	private Date expiryDate;
	private BigDecimal roundOff;
	private BigDecimal balanceQty;
	/**
	 * A separate field from expiryDate. setExpiryDate fills only expiryDate, so getExpiry does not
	 * see that value.
	 */
	private Date expiry;
	private Vector attributes;
	private Object slotText;
	private Object noteId;
	private String unitText;
	private Object partNumber;
	private BigDecimal extraTaxValue;
	private int assetAccountId;
	/**
	 * Shared by setQty/getQty and setDisplayQuantity/getDisplayQuantity.
	 */
	private BigDecimal displayQuantity;
	private BigDecimal cessAmount;
	private Object batch;
	private Object deliveryNote;
	private int serviceTaxId;
	private long lineId;
	private Object rateAmount;
	private Object descText;
	private Object taxCategory;
	private Object taxCodeA;
	private Object offerText;
	private String rateTypeId;
	private Object invoiceNo;
	private Object voucherDate;
	private BigDecimal baseQty;
	private Object uid;
	private BigDecimal availableQty;
	private long secondaryTaxId;
	private BigDecimal unitQuantity;
	private BigDecimal taxedRate;
	/**
	 * The line id is a BigDecimal, unlike the long lineId further down. The two are unrelated
	 * fields.
	 */
	private BigDecimal id;
	private long referenceId;
	private boolean printRequest;
	private boolean directPrintRequest;
	private String printUnit;
	private Object rawData;
	private String noteText;
	private long linkedTaxId;
	private BigDecimal unitCost;
	private Object symbol;
	private int finishingId;
	private BigDecimal fixedTax;
	private Object section;
	private Object sectionId;
	private Object sectionCode;
	private long labelDetail;
	private BigDecimal batchRate;
	private String accountCode;
	private String typeLabel;
	private String styleLabel;
	private long productId;
	private Object stockId;
	private String currencyName;
	private BigDecimal groupDiscount;
	private BigDecimal partyRate;
	private Object detailName;
	/**
	 * Jewellery figures. Each weight, rate and amount is stored as given, and nothing here
	 * multiplies a weight by a rate.
	 */
	private BigDecimal fineWeight;
	private BigDecimal labourAmount;
	private BigDecimal diamondAmount;
	private BigDecimal stoneAmount;
	private BigDecimal grossWeight;
	/**
	 * stoneWeight and stoneCarat are separate fields. getCWeight reads stoneCarat, not
	 * stoneWeight.
	 */
	private BigDecimal stoneWeight;
	private BigDecimal stoneCarat;
	private BigDecimal purity;
	private BigDecimal diamondRate;
	private BigDecimal otherRate;
	private BigDecimal hallmarkCharges;
	private BigDecimal otherWeight;
	private BigDecimal labourRate;
	private BigDecimal stoneRate;
	private BigDecimal extraCharges;
	private BigDecimal netWeight;
	private BigDecimal otherAmount;
	private BigDecimal diamondWeight;
	private String tax2Label;
	private Object firstTaxMode;
	private Object secondTaxMode;
	private Object stockQuantity;
	private Object reference;
	private Object category;
	private Object rateListId;
	private Object collectionBoy;
	private String orderType;
	private String hsnText;
	private BigDecimal taxGroupAmount;
	private BigDecimal pcs;
	private String entryFlag;
	private int quantityFactor;
	private long trackId;
	private BigDecimal balanceOrderQty;
	private Object orderDetail;
	private BigDecimal tax1;
	private Object hsnId;
	private BigDecimal tax2;
	private String itemLabel;
	/**
	 * Stored and returned as given, with no link to amount or total.
	 */
	private java.math.BigDecimal itemAmount;

	public long getLedgerId()
	{
		// Returns 0 when no ledger has been set, since the field is a primitive long.
		return ledgerId;
	}

	public BigDecimal getTaxRate()
	{
		// Null until set. The percent is kept exactly as given.
		return taxRate;
	}

	public long getTaxRateId()
	{
		return taxRateId;
	}

	/** The line's tax (its party's group tax row's Tax-1, else the item's tax group) and its percent, as the sale window's line calculation sets them. */
	public void setTaxRate(BigDecimal taxRate)
	{
		// Stores only the percent. taxRateId is a separate field filled by setTaxRateId, so both
		// must be set for the rate and its id to agree.
		this.taxRate = taxRate;
	}

	public void setTaxRateId(long taxRateId)
	{
		this.taxRateId = taxRateId;
	}

	public String getLabel()
	{
		return label;
	}

	public long getAgentId()
	{
		return agentId;
	}

	public void setAgentId(long agentId)
	{
		this.agentId = agentId;
	}

	public Object getOfferCode()
	{
		return offerCode;
	}

	public Object getNotes()
	{
		return notes;
	}

	public Object getStockType()
	{
		return stockType;
	}

	public String getRateCode()
	{
		return rateCode;
	}

	public BigDecimal getSecondTaxAmount()
	{
		return secondTaxAmount;
	}

	public Object getPrimaryTaxId()
	{
		return primaryTaxId;
	}

	/**
	 * getDiscount, getDiscountAmount, getDiscountPercent and getDiscPerc read four separate
	 * fields, and none is derived from another.
	 */
	public BigDecimal getDiscountAmount()
	{
		return discountAmount;
	}

	public long getVatLedgerId()
	{
		return vatLedgerId;
	}

	public Object getItemKey()
	{
		return itemKey;
	}

	/**
	 * getTax1Amount, getFirstTaxAmount, getTax1Value and getTax1 read four different fields.
	 * Setting tax1Amount does not change the others.
	 */
	public BigDecimal getTax1Amount()
	{
		return tax1Amount;
	}

	public long getSecondDiscountId()
	{
		return secondDiscountId;
	}

	public String getItemCode()
	{
		return itemCode;
	}

	public Object getNarration()
	{
		return narration;
	}

	public Object getVoucherNumber()
	{
		return voucherNumber;
	}

	public Object getAdditionalNarration()
	{
		return additionalNarration;
	}

	public BigDecimal getListPrice()
	{
		return listPrice;
	}

	public TaxSlab getTaxSlab()
	{
		return taxSlab;
	}

	public Object getTaxMode()
	{
		return taxMode;
	}

	public BigDecimal getAssessableValue()
	{
		// assessableValue, taxableValue and taxableAmount are separate fields, each holding what
		// its own setter was given.
		return assessableValue;
	}

	/** The item the line was picked as: one value with sourceItemId (the sale form sets it when an item is chosen; ValidationHelper wants it equal to the line's item). */
	public long getLinkedItemId()
	{
		// setSourceItemId(42) makes both this getter and getSourceItemId return 42.
		return sourceItemId;
	}

	public Object getHsnCode()
	{
		return hsnCode;
	}

	public Object getBundleNumber()
	{
		return bundleNumber;
	}

	/** The line's rate per unit; a line given only its sale rate (the sale windows' setRate) has that (InvoicePrintParamsBuilder.buildRows reads the sale line's getUnitRate). */
	public BigDecimal getUnitRate()
	{
		// Only null falls back. With setRate(120) and setUnitRate(BigDecimal.ZERO) this returns 0,
		// not 120. With setRate(120) alone it returns 120, and with neither set it returns null.
		return unitRate != null ? unitRate : rate;
	}

	public long getOriginalItemId()
	{
		return originalItemId;
	}

	public com.as.common.SaleItem getTaxInfo()
	{
		// Null unless a nested line was stored in taxInfo.
		return taxInfo;
	}

	/** The line's total; a line given only a total (WholeSaleEntryDialog and KOTPanel write setTotal) has that. */
	public BigDecimal getTotalAmount()
	{
		// With setTotal(250) alone this returns 250. Once setTotalAmount(260) is called it returns
		// 260 whatever total holds.
		return totalAmount != null ? totalAmount : total;
	}

	public BigDecimal getTax()
	{
		return tax;
	}

	public String getItemName()
	{
		return itemName;
	}

	public BigDecimal getMrp()
	{
		return mrp;
	}

	public int getOrderTransId()
	{
		return orderTransId;
	}

	public Object getBatchName()
	{
		return batchName;
	}

	public long getAgBatch()
	{
		return agBatch;
	}

	public long getExciseLedgerId()
	{
		return exciseLedgerId;
	}

	public long getSubcategoryId()
	{
		return subcategoryId;
	}

	public long getDiscountId()
	{
		return discountId;
	}

	public BigDecimal getBaseAmount()
	{
		return baseAmount;
	}

	public BigDecimal getPriceListRate()
	{
		return priceListRate;
	}

	public long getPrefixId()
	{
		return prefixId;
	}

	public BigDecimal getOtherCharges()
	{
		return otherCharges;
	}

	/** The printed rate; a row given only a unit rate (buildRows writes setUnitRate) has that, ItemReportDataSource's "rate" reads getRate; 036 InvoicePrinter:747/787 gives its rows both, apart. */
	public BigDecimal getRate()
	{
		// The mirror of getUnitRate. With only setUnitRate(80), both getRate and getUnitRate
		// return 80. With setRate(90) and setUnitRate(80), getRate returns 90 and getUnitRate
		// returns 80.
		return rate != null ? rate : unitRate;
	}

	public long getSequence()
	{
		// The long sequence is unrelated to sequenceNo, which has its own setter.
		return sequence;
	}

	public Object getQuotes()
	{
		return quotes;
	}

	public String getOrderNo()
	{
		return orderNo;
	}

	public BigDecimal getMargin()
	{
		return margin;
	}

	public String getPack()
	{
		return pack;
	}

	public int getExtraTaxApplied()
	{
		return extraTaxApplied;
	}

	public String getOrderReference()
	{
		return orderReference;
	}

	public BigDecimal getExtraTax()
	{
		return extraTax;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public Object getExtraTaxCode()
	{
		return extraTaxCode;
	}

	public Object getAValue()
	{
		return AValue;
	}

	public String getDescription()
	{
		return description;
	}

	public long getItemId()
	{
		return itemId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public Object getSize()
	{
		return size;
	}

	public int getLineMode()
	{
		return lineMode;
	}

	public Object getTypeName()
	{
		return typeName;
	}

	public Object getGroupRate()
	{
		return groupRate;
	}

	public long getUnitId()
	{
		return unitId;
	}

	public long getBatchId()
	{
		return batchId;
	}

	public BigDecimal getPackQty()
	{
		return packQty;
	}

	public Vector getSubItems()
	{
		// Returns the stored Vector itself, so a caller that adds to it changes this line.
		return subItems;
	}

	public BigDecimal getCostAmount()
	{
		return costAmount;
	}

	public Object getLotNo()
	{
		return lotNo;
	}

	public long getOrderTranId()
	{
		return orderTranId;
	}

	public BigDecimal getLineTotal()
	{
		return lineTotal;
	}

	public BigDecimal getDisplayAmount()
	{
		return displayAmount;
	}

	public BigDecimal getWeight()
	{
		return weight;
	}

	public BigDecimal getDiscountPercent()
	{
		// Separate from getDiscPerc and getDiscount. A percent set through one is not seen by the
		// others.
		return discountPercent;
	}

	public int getSortOrder()
	{
		return sortOrder;
	}

	public String getUnit()
	{
		return unit;
	}

	public Object getPrintName()
	{
		return printName;
	}

	/** The printed item text: one field with description (InvoicePrintParamsBuilder.buildRows and OrderPrinter write it as setDescription, ItemReportDataSource's "i_name" reads getName). */
	public String getName()
	{
		// setName and setDescription overwrite each other. After setDescription("Ring") and then
		// setName("Chain"), both getName and getDescription return "Chain".
		return description;
	}

	public Object getDiscTaxType()
	{
		return discTaxType;
	}

	/** The line's collection boy (ItemRate id): SaleInvoicePanel6 sets it as collectionBoyId, SalesEntryPanel2 as rateId; one value. */
	public Long getRateId()
	{
		// Autoboxes the primitive field, so it never returns null and an unset line gives 0.
		// setRateId(null) unboxes a null and throws NullPointerException.
		return collectionBoyId;
	}

	public BigDecimal getMeasure()
	{
		return measure;
	}

	public long getLocationId()
	{
		return locationId;
	}

	public Object getComment()
	{
		return comment;
	}

	/** The due date text of an order line ("date { days }"), kept as the comment the item reports print as DelDays (OrderPrinter). */
	public void setDueDateText(String dueDateText)
	{
		// The field is typed Object, but this setter only ever puts a String or null in it.
		this.comment = dueDateText;
	}

	public Style getStyle()
	{
		return style;
	}

	public Object getSortKey()
	{
		return sortKey;
	}

	public BigDecimal getLineAmount()
	{
		return lineAmount;
	}

	public String getShortName()
	{
		return shortName;
	}

	public Object getInvoiceDate()
	{
		return invoiceDate;
	}

	public BigDecimal getGroupKey()
	{
		return groupKey;
	}

	public Object getTaxLine()
	{
		return taxLine;
	}

	public Object getTag()
	{
		return tag;
	}

	public BigDecimal getCostPrice()
	{
		return costPrice;
	}

	public BigDecimal getTaxableValue()
	{
		return taxableValue;
	}

	/** The printed quantity: one field with displayQuantity (buildRows writes it as setDisplayQuantity, ItemReportDataSource's "qty" and the builder's group sums read getQty). */
	public BigDecimal getQty()
	{
		// setQty(5) and setDisplayQuantity(5) are interchangeable, and the later call wins.
		// getQuantity is a different field: setQuantity(3) leaves getQty unchanged.
		return displayQuantity;
	}

	public Object getSecondTaxName()
	{
		return secondTaxName;
	}

	public BigDecimal getPieces()
	{
		return pieces;
	}

	public String getNote()
	{
		return note;
	}

	public BigDecimal getDiscPerc()
	{
		return discPerc;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public int getBundleNo()
	{
		return bundleNo;
	}

	public int getServiceCodeId()
	{
		return serviceCodeId;
	}

	public Object getOrderDate()
	{
		return orderDate;
	}

	public long getPartId()
	{
		return partId;
	}

	/** The line's amount; a whole sale line is given its total (WholeSaleEntryDialog's setTotal), which is its amount. */
	public BigDecimal getAmount()
	{
		// With setTotal(500) and no setAmount this returns 500. setAmount(BigDecimal.ZERO) makes
		// it return 0, because only null falls back.
		return amount != null ? amount : total;
	}

	public BigDecimal getExtraCharge()
	{
		return extraCharge;
	}

	public Object getPackingType()
	{
		return packingType;
	}

	public Object getStyleName()
	{
		return styleName;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public Object getStock()
	{
		return stock;
	}

	public Object getBrandName()
	{
		return brandName;
	}

	public java.util.Date getDate()
	{
		// The java.util.Date stored by no setter in this class other than serialization, or null.
		return date;
	}

	public long getTaxLedgerId()
	{
		return taxLedgerId;
	}

	public int getSecondTaxId()
	{
		return secondTaxId;
	}

	public BigDecimal getNetOverride()
	{
		return netOverride;
	}

	public long getShelfId()
	{
		return shelfId;
	}

	/** The line's first tax (tax rate id): ValidationHelper reads it as its twin ServiceInvoicePanel reads Tax-1. */
	public long getPrintTypeId()
	{
		// The same field as getTax1Id: setTax1Id(7) makes both return 7. It does not read the int
		// firstTaxId.
		return tax1Id;
	}

	public Object getMeasureUnit()
	{
		return measureUnit;
	}

	public Object getVatAmount()
	{
		return vatAmount;
	}

	public BigDecimal getFreeQuantity()
	{
		return freeQuantity;
	}

	public BigDecimal getFactorAmount()
	{
		return factorAmount;
	}

	public String getCurrencySymbol()
	{
		return currencySymbol;
	}

	public long getOrderLineId()
	{
		return orderLineId;
	}

	public String getVoucherNo()
	{
		// The String voucherNo and the Object voucherNumber are separate fields, and setVoucherNo
		// fills only the first.
		return voucherNo;
	}

	public long getExtraTaxId()
	{
		return extraTaxId;
	}

	public long getStoreId()
	{
		return storeId;
	}

	public Object getStewardName()
	{
		return stewardName;
	}

	public Object getWarehouseId()
	{
		return warehouseId;
	}

	public BigDecimal getSgstAmount()
	{
		return sgstAmount;
	}

	public Object getCollectionType()
	{
		return collectionType;
	}

	/** The line's GST tax rate id (taxRateId, set by the sale window's line calculation): ValidationHelper looks it up as a TaxRate2 and asks isSpecialRate of it. */
	public long getDirectPrintTypeId()
	{
		// The same field as getTaxRateId, so setTaxRateId(18) makes both return 18.
		return taxRateId;
	}

	public BigDecimal getUnitPrice()
	{
		return unitPrice;
	}

	public BigDecimal getListRate()
	{
		return listRate;
	}

	public long getCollectionBoyId()
	{
		// The same field as getRateId, returned here as a primitive long.
		return collectionBoyId;
	}

	public long getOldBrandId()
	{
		return oldBrandId;
	}

	public Object getTieBreakKey()
	{
		return tieBreakKey;
	}

	public Object getConversionFactor()
	{
		return conversionFactor;
	}

	public BigDecimal getTax1Value()
	{
		return tax1Value;
	}

	public BigDecimal getPrintRate()
	{
		return printRate;
	}

	public long getTaxId()
	{
		return taxId;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public Object getCessOverride()
	{
		return cessOverride;
	}

	public Object getCessPercent()
	{
		return cessPercent;
	}

	public Object getPriceType()
	{
		return priceType;
	}

	public BigDecimal getPacks()
	{
		return packs;
	}

	public BigDecimal getPackCount()
	{
		return packCount;
	}

	public long getSourceItemId()
	{
		// Same value as getLinkedItemId.
		return sourceItemId;
	}

	public String getLineRemarks()
	{
		return lineRemarks;
	}

	public long getFirstTaxRef()
	{
		return firstTaxRef;
	}

	public long getSizeId()
	{
		return sizeId;
	}

	public BigDecimal getPrice()
	{
		return price;
	}

	public String getCode()
	{
		return code;
	}

	public BigDecimal getNetRate()
	{
		return netRate;
	}

	public Date getMfgDate()
	{
		return mfgDate;
	}

	/** The unit's name; a line filled from an order names it by setUnit (SaleInvoicePanel6.loadLines), which the line table reads here. */
	public String getUnitName()
	{
		// unitName wins when both are non-null. setUnit("PCS") alone gives "PCS"; adding
		// setUnitName("Pieces") gives "Pieces", while getUnit still returns "PCS".
		return unitName != null ? unitName : unit;
	}

	public Object getRoomFlag()
	{
		return roomFlag;
	}

	public long getCurrencyId()
	{
		return currencyId;
	}

	public BigDecimal getBaseQuantity()
	{
		return baseQuantity;
	}

	public Object getOrderItemId()
	{
		return orderItemId;
	}

	public Object getTax1Rate()
	{
		return tax1Rate;
	}

	public long getDesignId()
	{
		return designId;
	}

	public Object getTaxSlabOverride()
	{
		return taxSlabOverride;
	}

	public long getBrandId()
	{
		return brandId;
	}

	public long getSecondTaxRef()
	{
		return secondTaxRef;
	}

	public long getSaleId()
	{
		return saleId;
	}

	public Object getTaxCodeB()
	{
		return taxCodeB;
	}

	public Object getModel()
	{
		return model;
	}

	public long getLookupKey()
	{
		return lookupKey;
	}

	public BigDecimal getFirstTaxAmount()
	{
		// Separate from getTax1Amount. A printer reading this sees null unless setFirstTaxAmount
		// was called.
		return firstTaxAmount;
	}

	public long getRackId()
	{
		return rackId;
	}

	public String getRemark()
	{
		return remark;
	}

	public Object getPacking()
	{
		return packing;
	}

	public Object getTax2Rate()
	{
		return tax2Rate;
	}

	public BigDecimal getTaxableAmount()
	{
		return taxableAmount;
	}

	public BigDecimal getTaxTotal()
	{
		return taxTotal;
	}

	public BigDecimal getTotal()
	{
		// The raw field, with no fallback, unlike getAmount and getTotalAmount, which fall back to
		// it.
		return total;
	}

	public long getSourceId()
	{
		return sourceId;
	}

	public String getEntryStatus()
	{
		return entryStatus;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public long getMsId()
	{
		return msId;
	}

	public long getIgstId()
	{
		return igstId;
	}

	public Object getSource()
	{
		return source;
	}

	public Object getColor()
	{
		return color;
	}

	public Object getSerialNo()
	{
		return serialNo;
	}

	public int getSubLineId()
	{
		return subLineId;
	}

	public BigDecimal getExciseAmount()
	{
		return exciseAmount;
	}

	public Object getPackSize()
	{
		return packSize;
	}

	public Object getTaxPercent()
	{
		return taxPercent;
	}

	public BigDecimal getExtraTaxAmount()
	{
		return extraTaxAmount;
	}

	/**
	 * The int first tax id is independent of the long tax1Id behind getTax1Id and getPrintTypeId.
	 */
	public int getFirstTaxId()
	{
		return firstTaxId;
	}

	public BigDecimal getCgstAmount()
	{
		return cgstAmount;
	}

	public long getOrderId()
	{
		return orderId;
	}

	public Object getVoucherSuffix()
	{
		return voucherSuffix;
	}

	public int getBoyId()
	{
		return boyId;
	}

	public long getTax2Id()
	{
		return tax2Id;
	}

	public BigDecimal getPackQuantity()
	{
		return packQuantity;
	}

	public BigDecimal getServiceTax()
	{
		return serviceTax;
	}

	public int getReportedById()
	{
		return reportedById;
	}

	/**
	 * Returns the stored Vector itself, or null if none was set.
	 */
	public Vector<Breakdown> getBreakdowns()
	{
		return breakdowns;
	}

	public long getStyleCode()
	{
		return styleCode;
	}

	public BigDecimal getPrimaryTaxAmount()
	{
		return primaryTaxAmount;
	}

	public TaxType getTaxType()
	{
		return taxType;
	}

	public String getBarcode()
	{
		return barcode;
	}

	public String getBatchCode()
	{
		return batchCode;
	}

	public Object getOrderNote()
	{
		return orderNote;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public String getEntryType()
	{
		return entryType;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public Object getPriceLevelId()
	{
		return priceLevelId;
	}

	public Object getScheme()
	{
		return scheme;
	}

	public BigDecimal getTax2Value()
	{
		return tax2Value;
	}

	public long getTypeCode()
	{
		return typeCode;
	}

	public Date getExpiryDate()
	{
		// A java.sql.Date, set through setExpiryDate. getExpiry reads a different field.
		return expiryDate;
	}

	public String getSecondTaxText()
	{
		return secondTaxText;
	}

	public BigDecimal getRoundOff()
	{
		return roundOff;
	}

	public BigDecimal getBalanceQty()
	{
		return balanceQty;
	}

	public Date getExpiry()
	{
		return expiry;
	}

	public Vector getAttributes()
	{
		return attributes;
	}

	public Object getSlotText()
	{
		return slotText;
	}

	public Object getNoteId()
	{
		return noteId;
	}

	public BigDecimal getExtraRate()
	{
		return extraRate;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public long getBatchNo()
	{
		return batchNo;
	}

	public String getUnitText()
	{
		return unitText;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public Object getPartNumber()
	{
		return partNumber;
	}

	public BigDecimal getFreight()
	{
		return freight;
	}

	public BigDecimal getExtraTaxValue()
	{
		return extraTaxValue;
	}

	public BigDecimal getQuantity()
	{
		// The line's own quantity, not the printed one. getQty and getDisplayQuantity read
		// displayQuantity instead.
		return quantity;
	}

	public int getAssetAccountId()
	{
		return assetAccountId;
	}

	public BigDecimal getFreightAmount()
	{
		return freightAmount;
	}

	public BigDecimal getDisplayQuantity()
	{
		// The same field as getQty.
		return displayQuantity;
	}

	public BigDecimal getGrossAmount()
	{
		return grossAmount;
	}

	/**
	 * Null until setCessAmount. No cess is computed from cessPercent.
	 */
	public BigDecimal getCessAmount()
	{
		return cessAmount;
	}

	public Object getBatch()
	{
		return batch;
	}

	public long getTax1Id()
	{
		return tax1Id;
	}

	public Object getDeliveryNote()
	{
		return deliveryNote;
	}

	public int getServiceTaxId()
	{
		return serviceTaxId;
	}

	public String getFirstTaxText()
	{
		return firstTaxText;
	}

	public long getSlotNo()
	{
		return slotNo;
	}

	public long getLineId()
	{
		return lineId;
	}

	public Object getRateAmount()
	{
		return rateAmount;
	}

	public Object getDescText()
	{
		return descText;
	}

	public BigDecimal getNetAmount()
	{
		// Stored by setNetAmount only. It is not derived from amount, discount or tax.
		return netAmount;
	}

	public Object getTaxCategory()
	{
		return taxCategory;
	}

	public Object getTaxCodeA()
	{
		return taxCodeA;
	}

	public Object getOfferText()
	{
		return offerText;
	}

	public String getRateTypeId()
	{
		return rateTypeId;
	}

	public BigDecimal getOtherCharge()
	{
		return otherCharge;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public BigDecimal getTax2Amount()
	{
		// Separate from getSecondTaxAmount, getTax2Value and getTax2, each backed by its own
		// field.
		return tax2Amount;
	}

	public Object getVoucherDate()
	{
		return voucherDate;
	}

	public BigDecimal getBaseQty()
	{
		return baseQty;
	}

	public Object getUid()
	{
		return uid;
	}

	public BigDecimal getAvailableQty()
	{
		return availableQty;
	}

	public long getSecondaryTaxId()
	{
		return secondaryTaxId;
	}

	public BigDecimal getUnitQuantity()
	{
		return unitQuantity;
	}

	public BigDecimal getTaxedRate()
	{
		return taxedRate;
	}

	public BigDecimal getId()
	{
		// A BigDecimal line id, or null. It is unrelated to getLineId.
		return id;
	}

	public String getBatchType()
	{
		return batchType;
	}

	public BigDecimal getPrintQuantity()
	{
		return printQuantity;
	}

	public BigDecimal getDiamondAmount()
	{
		return diamondAmount;
	}

	public BigDecimal getStoneAmount()
	{
		return stoneAmount;
	}

	public BigDecimal getFineWeight()
	{
		return fineWeight;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public BigDecimal getStoneWeight()
	{
		return stoneWeight;
	}

	public BigDecimal getStoneCarat()
	{
		return stoneCarat;
	}

	public BigDecimal getPurity()
	{
		return purity;
	}

	public BigDecimal getDiamondRate()
	{
		return diamondRate;
	}

	public BigDecimal getOtherRate()
	{
		return otherRate;
	}

	public BigDecimal getLabourAmount()
	{
		return labourAmount;
	}

	/** The slip print's stone weight (C_wt): the stone carat the whole sale entry sets. */
	public BigDecimal getCWeight()
	{
		// setStoneCarat(1.25) makes both this and getStoneCarat return 1.25. stoneWeight is not
		// read here.
		return stoneCarat;
	}

	/** The slip print's stone amount (C_Amt). */
	public BigDecimal getCAmount()
	{
		// The same field as getStoneAmount, so setStoneAmount changes both. stoneCharge is a
		// separate field.
		return stoneAmount;
	}

	/** The slip print's labour (Lab): the labour amount. */
	public BigDecimal getLabour()
	{
		// The same field as getLabourAmount and getLabourCharge.
		return labourAmount;
	}

	public BigDecimal getHallmarkCharges()
	{
		return hallmarkCharges;
	}

	public BigDecimal getOtherWeight()
	{
		return otherWeight;
	}

	public BigDecimal getLabourRate()
	{
		// Kept as given. Nothing multiplies it by a weight into labourAmount.
		return labourRate;
	}

	public BigDecimal getStoneRate()
	{
		return stoneRate;
	}

	public BigDecimal getExtraCharges()
	{
		return extraCharges;
	}

	public BigDecimal getNetWeight()
	{
		return netWeight;
	}

	public BigDecimal getOtherAmount()
	{
		return otherAmount;
	}

	public BigDecimal getDiamondWeight()
	{
		return diamondWeight;
	}

	public long getTrackId()
	{
		return trackId;
	}

	public BigDecimal getBalanceOrderQty()
	{
		return balanceOrderQty;
	}

	public Object getOrderDetail()
	{
		return orderDetail;
	}

	public BigDecimal getTax1()
	{
		// A fourth tax-1 field, separate from tax1Amount, firstTaxAmount and tax1Value. It is read
		// back as stored or null.
		return tax1;
	}

	public Object getHsnId()
	{
		return hsnId;
	}

	public String getOrderRef()
	{
		return orderRef;
	}

	public BigDecimal getPcs()
	{
		return pcs;
	}

	public BigDecimal getTax2()
	{
		return tax2;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setLineMode(int lineMode)
	{
		this.lineMode = lineMode;
	}

	public void setDiscount(BigDecimal discount)
	{
		// Only getDiscount sees this. The discount amount and percent fields are untouched.
		this.discount = discount;
	}

	public void setPacks(BigDecimal packs)
	{
		this.packs = packs;
	}

	public void setFreight(BigDecimal freight)
	{
		this.freight = freight;
	}

	public void setLineType(String lineType)
	{
		this.lineType = lineType;
	}

	public void setAssessableValue(BigDecimal assessableValue)
	{
		this.assessableValue = assessableValue;
	}

	public void setTaxValue(BigDecimal taxValue)
	{
		this.taxValue = taxValue;
	}

	public void setUnitId(long unitId)
	{
		this.unitId = unitId;
	}

	public void setBundleNo(int bundleNo)
	{
		this.bundleNo = bundleNo;
	}

	public void setQuantity(BigDecimal quantity)
	{
		// Does not touch displayQuantity, so getQty keeps its old value.
		this.quantity = quantity;
	}

	public void setUpdated(int updated)
	{
		this.updated = updated;
	}

	public void setTax(BigDecimal tax)
	{
		this.tax = tax;
	}

	public void setServiceTax(BigDecimal serviceTax)
	{
		this.serviceTax = serviceTax;
	}

	public void setFirstTaxText(String firstTaxText)
	{
		this.firstTaxText = firstTaxText;
	}

	public void setSecondTaxText(String secondTaxText)
	{
		this.secondTaxText = secondTaxText;
	}

	public void setPrintRate(BigDecimal printRate)
	{
		this.printRate = printRate;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setPrintAmount(BigDecimal printAmount)
	{
		this.printAmount = printAmount;
	}

	public void setPrintQuantity(BigDecimal printQuantity)
	{
		this.printQuantity = printQuantity;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setPrintNotes(String printNotes)
	{
		this.printNotes = printNotes;
	}

	public void setSequence(long sequence)
	{
		this.sequence = sequence;
	}

	public void setUnits(BigDecimal units)
	{
		this.units = units;
	}

	public void setSlotNo(long slotNo)
	{
		this.slotNo = slotNo;
	}

	public void setUnitLabel(String unitLabel)
	{
		this.unitLabel = unitLabel;
	}

	public void setTypeText(Object typeText)
	{
		this.typeText = typeText;
	}

	public void setStyleText(Object styleText)
	{
		this.styleText = styleText;
	}

	public void setDetailText(Object detailText)
	{
		this.detailText = detailText;
	}

	public void setCgstAmount(BigDecimal cgstAmount)
	{
		this.cgstAmount = cgstAmount;
	}

	public void setTotal(BigDecimal total)
	{
		// Affects three getters: getTotal always, and getTotalAmount and getAmount whenever their
		// own fields are null.
		this.total = total;
	}

	public void setLedgerText(String ledgerText)
	{
		this.ledgerText = ledgerText;
	}

	public void setCurrencyId(long currencyId)
	{
		this.currencyId = currencyId;
	}

	public void setPrimaryTaxAmount(BigDecimal primaryTaxAmount)
	{
		this.primaryTaxAmount = primaryTaxAmount;
	}

	public void setTaxLabel(String taxLabel)
	{
		this.taxLabel = taxLabel;
	}

	public void setBreakdowns(Vector<Breakdown> breakdowns)
	{
		this.breakdowns = breakdowns;
	}

	public void setBaseAmount(BigDecimal baseAmount)
	{
		this.baseAmount = baseAmount;
	}

	public void setAmount(BigDecimal amount)
	{
		// Only getAmount reads this field. A null here makes getAmount fall back to total.
		this.amount = amount;
	}

	public void setValue(BigDecimal value)
	{
		this.value = value;
	}

	public void setMeasure(BigDecimal measure)
	{
		this.measure = measure;
	}

	public void setWeight(BigDecimal weight)
	{
		this.weight = weight;
	}

	public void setSubLineId(int subLineId)
	{
		this.subLineId = subLineId;
	}

	public void setBrandText(String brandText)
	{
		this.brandText = brandText;
	}

	public void setRate(BigDecimal rate)
	{
		// Also changes getUnitRate whenever unitRate is null.
		this.rate = rate;
	}

	public void setFinishingName(Object finishingName)
	{
		this.finishingName = finishingName;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public void setOtherCharge(BigDecimal otherCharge)
	{
		this.otherCharge = otherCharge;
	}

	public void setSubId(int subId)
	{
		this.subId = subId;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setUnitFactor(BigDecimal unitFactor)
	{
		this.unitFactor = unitFactor;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setType(Object type)
	{
		this.type = type;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setStoreId(long storeId)
	{
		this.storeId = storeId;
	}

	public void setExtraCharge(BigDecimal extraCharge)
	{
		this.extraCharge = extraCharge;
	}

	public void setNetAmount(BigDecimal netAmount)
	{
		this.netAmount = netAmount;
	}

	public void setCurrency(Object currency)
	{
		this.currency = currency;
	}

	public void setListPrice(BigDecimal listPrice)
	{
		this.listPrice = listPrice;
	}

	public void setTax1Amount(BigDecimal tax1Amount)
	{
		// Fills only tax1Amount. getFirstTaxAmount and getTax1Value are unaffected.
		this.tax1Amount = tax1Amount;
	}

	public void setTax2Amount(BigDecimal tax2Amount)
	{
		this.tax2Amount = tax2Amount;
	}

	public void setTaxableValue(BigDecimal taxableValue)
	{
		this.taxableValue = taxableValue;
	}

	public void setItemCode(String itemCode)
	{
		this.itemCode = itemCode;
	}

	public void setPriceListRate(BigDecimal priceListRate)
	{
		this.priceListRate = priceListRate;
	}

	public void setPriceVariance(BigDecimal priceVariance)
	{
		this.priceVariance = priceVariance;
	}

	public void setNoOfCases(Object noOfCases)
	{
		this.noOfCases = noOfCases;
	}

	public void setUnitPrice(BigDecimal unitPrice)
	{
		// unitPrice, price, unitRate, listPrice, listRate and priceListRate are six independent
		// fields.
		this.unitPrice = unitPrice;
	}

	public void setBatchNo(long batchNo)
	{
		// Stored as given, with no range check. 0 is the value the text overload uses for "no
		// batch".
		this.batchNo = batchNo;
	}

	/** Batch number given as text (a pasted sheet's column, PurchaseReturnTopComponent); not a number -> 0 (no batch). */
	public void setBatchNo(String batchNo)
	{
		// null, empty or blank text gives 0. The value is trimmed before parsing, so " 42 " stores
		// 42 and "-5" stores -5.
		try {
			this.batchNo = batchNo == null || batchNo.trim().isEmpty() ? 0L : Long.parseLong(batchNo.trim());
		} catch (NumberFormatException e) {
			// Reached for text that is not a whole number, such as "12a" or "4.5", and for numbers
			// beyond the long range, such as "99999999999999999999". All of these store 0.
			this.batchNo = 0L;
		}
	}

	/**
	 * setRowType(null) does not compile, because both the String and the BigDecimal overloads
	 * apply. Write setRowType((String) null) instead.
	 */
	public void setRowType(String rowType)
	{
		this.rowType = rowType;
	}

	/** A formatted amount given as the row type (PurchaseReturnTopComponent): kept as its text. */
	public void setRowType(BigDecimal rowType)
	{
		// toPlainString avoids exponent form: new BigDecimal("1E+3") is stored as "1000", and new
		// BigDecimal("12.50") as "12.50".
		this.rowType = rowType == null ? null : rowType.toPlainString();
	}

	public void setStatusCode(String statusCode)
	{
		this.statusCode = statusCode;
	}

	public void setTransactionId(long transactionId)
	{
		this.transactionId = transactionId;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setUnit(String unit)
	{
		// Also feeds getUnitName whenever unitName is null.
		this.unit = unit;
	}

	public void setPieces(BigDecimal pieces)
	{
		this.pieces = pieces;
	}

	public void setNetRate(BigDecimal netRate)
	{
		this.netRate = netRate;
	}

	public void setTotalAmount(BigDecimal totalAmount)
	{
		// Once non-null, it hides total from getTotalAmount.
		this.totalAmount = totalAmount;
	}

	public void setTaxableAmount(BigDecimal taxableAmount)
	{
		this.taxableAmount = taxableAmount;
	}

	public void setEntryStatus(String entryStatus)
	{
		this.entryStatus = entryStatus;
	}

	public void setItemId(long itemId)
	{
		// A primitive, so passing 0 is indistinguishable from never calling it.
		this.itemId = itemId;
	}

	public void setShelfId(long shelfId)
	{
		this.shelfId = shelfId;
	}

	public void setBatchId(long batchId)
	{
		this.batchId = batchId;
	}

	public void setBatchCode(String batchCode)
	{
		this.batchCode = batchCode;
	}

	public void setSourceItemId(long sourceItemId)
	{
		// Changes both getSourceItemId and getLinkedItemId.
		this.sourceItemId = sourceItemId;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setListRate(BigDecimal listRate)
	{
		this.listRate = listRate;
	}

	public void setOrderSource(String orderSource)
	{
		this.orderSource = orderSource;
	}

	public void setOrderStatus(String orderStatus)
	{
		this.orderStatus = orderStatus;
	}

	/**
	 * orderReference, orderRef and orderNo are three separate fields with their own accessors.
	 */
	public void setOrderReference(String orderReference)
	{
		this.orderReference = orderReference;
	}

	public void setPackQty(BigDecimal packQty)
	{
		this.packQty = packQty;
	}

	public void setFreightAmount(BigDecimal freightAmount)
	{
		this.freightAmount = freightAmount;
	}

	public void setTaxText(Object taxText)
	{
		this.taxText = taxText;
	}

	public void setExciseAmount(BigDecimal exciseAmount)
	{
		this.exciseAmount = exciseAmount;
	}

	public void setVoucherNo(String voucherNo)
	{
		this.voucherNo = voucherNo;
	}

	public void setVoucherId(long voucherId)
	{
		this.voucherId = voucherId;
	}

	public void setRateAdjustment(BigDecimal rateAdjustment)
	{
		this.rateAdjustment = rateAdjustment;
	}

	public void setGrossAmount(BigDecimal grossAmount)
	{
		this.grossAmount = grossAmount;
	}

	public void setBatchQty(BigDecimal batchQty)
	{
		this.batchQty = batchQty;
	}

	public void setBatchType(String batchType)
	{
		this.batchType = batchType;
	}

	public void setSequenceNo(long sequenceNo)
	{
		this.sequenceNo = sequenceNo;
	}

	public void setTax2Id(long tax2Id)
	{
		this.tax2Id = tax2Id;
	}

	public void setTax2LedgerId(long tax2LedgerId)
	{
		this.tax2LedgerId = tax2LedgerId;
	}

	public void setTax2Name(String tax2Name)
	{
		this.tax2Name = tax2Name;
	}

	public void setTax1Id(long tax1Id)
	{
		// Changes both getTax1Id and getPrintTypeId.
		this.tax1Id = tax1Id;
	}

	public void setLedgerId(long ledgerId)
	{
		// Takes a long, so ids beyond the int range fit here.
		this.ledgerId = ledgerId;
	}

	public void setTax1Name(String tax1Name)
	{
		this.tax1Name = tax1Name;
	}

	public void setFreeQuantity(BigDecimal freeQuantity)
	{
		this.freeQuantity = freeQuantity;
	}

	public void setFirstTaxName(Object firstTaxName)
	{
		this.firstTaxName = firstTaxName;
	}

	public void setSecondTaxName(Object secondTaxName)
	{
		this.secondTaxName = secondTaxName;
	}

	public void setNarration(Object narration)
	{
		this.narration = narration;
	}

	public void setSourceRef(String sourceRef)
	{
		this.sourceRef = sourceRef;
	}

	public void setSourceId(long sourceId)
	{
		this.sourceId = sourceId;
	}

	public void setDeliveryMode(String deliveryMode)
	{
		this.deliveryMode = deliveryMode;
	}

	public void setGrossRate(BigDecimal grossRate)
	{
		this.grossRate = grossRate;
	}

	public void setLineTotal(BigDecimal lineTotal)
	{
		this.lineTotal = lineTotal;
	}

	public void setTaxId(long taxId)
	{
		this.taxId = taxId;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public void setCostPrice(BigDecimal costPrice)
	{
		this.costPrice = costPrice;
	}

	public void setExtraAmount(BigDecimal extraAmount)
	{
		this.extraAmount = extraAmount;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public void setBalance(BigDecimal balance)
	{
		// null is accepted, and getBalance then returns null.
		this.balance = balance;
	}

	public void setBalance(long balance)
	{
		// BigDecimal.valueOf(1500) has scale 0, so getBalance().equals(new BigDecimal("1500.00"))
		// is false. compareTo returns 0 for those two values.
		this.balance = BigDecimal.valueOf(balance);
	}

	public void setBaseRate(BigDecimal baseRate)
	{
		this.baseRate = baseRate;
	}

	public void setLinkedBatchId(long linkedBatchId)
	{
		this.linkedBatchId = linkedBatchId;
	}

	public void setOrderId(long orderId)
	{
		this.orderId = orderId;
	}

	public void setOrderLineId(long orderLineId)
	{
		this.orderLineId = orderLineId;
	}

	public void setBatchReference(String batchReference)
	{
		this.batchReference = batchReference;
	}

	public void setDiscountAmount(BigDecimal discountAmount)
	{
		// Only getDiscountAmount sees it. No percent is derived from it.
		this.discountAmount = discountAmount;
	}

	public void setEntryMode(String entryMode)
	{
		this.entryMode = entryMode;
	}

	public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}

	public void setChallanNo(String challanNo)
	{
		this.challanNo = challanNo;
	}

	public void setOrderRef(String orderRef)
	{
		this.orderRef = orderRef;
	}

	public void setGroupIndex(int groupIndex)
	{
		this.groupIndex = groupIndex;
	}

	public void setSaleId(long saleId)
	{
		this.saleId = saleId;
	}

	public void setTax2Value(BigDecimal tax2Value)
	{
		this.tax2Value = tax2Value;
	}

	public void setExtraRate(BigDecimal extraRate)
	{
		this.extraRate = extraRate;
	}

	public void setDiscPerc(BigDecimal discPerc)
	{
		this.discPerc = discPerc;
	}

	public void setPack(String pack)
	{
		this.pack = pack;
	}

	public void setQtyText(String qtyText)
	{
		this.qtyText = qtyText;
	}

	/** The printed quantity (032 SaleInvoicePrinter's rows, read by the invoice template). */
	public String getQtyText()
	{
		// Text, separate from the BigDecimal behind getQty. The two can disagree if only one is
		// set.
		return qtyText;
	}

	public void setCount(BigDecimal count)
	{
		this.count = count;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public void setUnitRate(BigDecimal unitRate)
	{
		// A non-null value here also becomes what getRate returns when rate is null.
		this.unitRate = unitRate;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setDirectPrintRequest(boolean directPrintRequest)
	{
		this.directPrintRequest = directPrintRequest;
	}

	public void setName(String name)
	{
		// Writes description, so a later setDescription overwrites it, and the reverse holds too.
		this.description = name;
	}

	public void setPrintUnit(String printUnit)
	{
		this.printUnit = printUnit;
	}

	public void setLineId(long lineId)
	{
		this.lineId = lineId;
	}

	public void setQty(BigDecimal qty)
	{
		// The same as setDisplayQuantity.
		this.displayQuantity = qty;
	}

	public void setFirstTaxAmount(BigDecimal firstTaxAmount)
	{
		this.firstTaxAmount = firstTaxAmount;
	}

	public void setSecondTaxAmount(BigDecimal secondTaxAmount)
	{
		this.secondTaxAmount = secondTaxAmount;
	}

	public void setUnitName(String unitName)
	{
		// Takes precedence over unit in getUnitName once non-null. Setting it to null brings unit
		// back.
		this.unitName = unitName;
	}

	public void setRawData(Object rawData)
	{
		this.rawData = rawData;
	}

	public void setTypeCode(long typeCode)
	{
		this.typeCode = typeCode;
	}

	public void setStyleCode(long styleCode)
	{
		this.styleCode = styleCode;
	}

	public void setNoteText(String noteText)
	{
		this.noteText = noteText;
	}

	public void setSgstAmount(BigDecimal sgstAmount)
	{
		this.sgstAmount = sgstAmount;
	}

	public void setLinkedTaxId(long linkedTaxId)
	{
		this.linkedTaxId = linkedTaxId;
	}

	public void setUnitCost(BigDecimal unitCost)
	{
		this.unitCost = unitCost;
	}

	public void setDisplayQuantity(BigDecimal displayQuantity)
	{
		// The same as setQty.
		this.displayQuantity = displayQuantity;
	}

	public void setRateAmount(Object rateAmount)
	{
		this.rateAmount = rateAmount;
	}

	public void setNoteId(Object noteId)
	{
		this.noteId = noteId;
	}

	public void setSymbol(Object symbol)
	{
		// getSymbol returns this object as stored.
		this.symbol = symbol;
	}

	public void setBrandId(long brandId)
	{
		this.brandId = brandId;
	}

	public void setCategoryId(long categoryId)
	{
		this.categoryId = categoryId;
	}

	public void setFinishingId(int finishingId)
	{
		this.finishingId = finishingId;
	}

	public void setBrandName(Object brandName)
	{
		this.brandName = brandName;
	}

	public void setCurrencySymbol(String currencySymbol)
	{
		this.currencySymbol = currencySymbol;
	}

	public void setPrice(BigDecimal price)
	{
		// Only getPrice reads it. The rates and the unit price are untouched.
		this.price = price;
	}

	public void setLineAmount(BigDecimal lineAmount)
	{
		this.lineAmount = lineAmount;
	}

	public void setFixedTax(BigDecimal fixedTax)
	{
		this.fixedTax = fixedTax;
	}

	public void setPartId(long partId)
	{
		this.partId = partId;
	}

	public void setSection(Object section)
	{
		this.section = section;
	}

	public void setSectionId(Object sectionId)
	{
		this.sectionId = sectionId;
	}

	public void setSectionCode(Object sectionCode)
	{
		this.sectionCode = sectionCode;
	}

	public void setLabelDetail(long labelDetail)
	{
		this.labelDetail = labelDetail;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public void setBatchRate(BigDecimal batchRate)
	{
		this.batchRate = batchRate;
	}

	public void setAccountCode(String accountCode)
	{
		this.accountCode = accountCode;
	}

	public void setFactorAmount(BigDecimal factorAmount)
	{
		this.factorAmount = factorAmount;
	}

	public void setPackCount(BigDecimal packCount)
	{
		this.packCount = packCount;
	}

	public void setShortName(String shortName)
	{
		this.shortName = shortName;
	}

	public void setTypeLabel(String typeLabel)
	{
		this.typeLabel = typeLabel;
	}

	public void setStyleLabel(String styleLabel)
	{
		this.styleLabel = styleLabel;
	}

	public void setExpiryDate(Date expiryDate)
	{
		// Needs a java.sql.Date. A java.util.Date d is passed as new java.sql.Date(d.getTime()).
		this.expiryDate = expiryDate;
	}

	public void setMfgDate(Date mfgDate)
	{
		this.mfgDate = mfgDate;
	}

	public void setBatchName(Object batchName)
	{
		this.batchName = batchName;
	}

	public void setOrderTranId(long orderTranId)
	{
		this.orderTranId = orderTranId;
	}

	public void setCollectionBoyId(long collectionBoyId)
	{
		// The same field that setRateId writes.
		this.collectionBoyId = collectionBoyId;
	}

	public void setOrderDate(Object orderDate)
	{
		this.orderDate = orderDate;
	}

	public void setProductId(long productId)
	{
		this.productId = productId;
	}

	public void setStockId(Object stockId)
	{
		this.stockId = stockId;
	}

	public void setRackId(long rackId)
	{
		this.rackId = rackId;
	}

	public void setCurrencyName(String currencyName)
	{
		this.currencyName = currencyName;
	}

	public void setExciseLedgerId(long exciseLedgerId)
	{
		this.exciseLedgerId = exciseLedgerId;
	}

	public void setVatLedgerId(long vatLedgerId)
	{
		this.vatLedgerId = vatLedgerId;
	}

	public void setVatAmount(Object vatAmount)
	{
		this.vatAmount = vatAmount;
	}

	public void setHsnCode(Object hsnCode)
	{
		this.hsnCode = hsnCode;
	}

	public void setSerialNo(Object serialNo)
	{
		this.serialNo = serialNo;
	}

	public void setDiscountPercent(BigDecimal discountPercent)
	{
		this.discountPercent = discountPercent;
	}

	public void setMrp(BigDecimal mrp)
	{
		this.mrp = mrp;
	}

	public void setOriginalItemId(long originalItemId)
	{
		this.originalItemId = originalItemId;
	}

	public void setPackingType(Object packingType)
	{
		this.packingType = packingType;
	}

	public void setLineRemarks(String lineRemarks)
	{
		this.lineRemarks = lineRemarks;
	}

	public void setLotNo(Object lotNo)
	{
		this.lotNo = lotNo;
	}

	public void setBarcode(String barcode)
	{
		this.barcode = barcode;
	}

	public void setPriceLevelId(Object priceLevelId)
	{
		this.priceLevelId = priceLevelId;
	}

	public void setFirstTaxId(int firstTaxId)
	{
		this.firstTaxId = firstTaxId;
	}

	public void setSecondTaxId(int secondTaxId)
	{
		this.secondTaxId = secondTaxId;
	}

	/**
	 * getCessAmount returns it unchanged.
	 */
	public void setCessAmount(BigDecimal cessAmount)
	{
		this.cessAmount = cessAmount;
	}

	public void setOfferCode(Object offerCode)
	{
		this.offerCode = offerCode;
	}

	public void setOfferText(Object offerText)
	{
		this.offerText = offerText;
	}

	public void setStockType(Object stockType)
	{
		this.stockType = stockType;
	}

	public void setPriceType(Object priceType)
	{
		this.priceType = priceType;
	}

	public void setWarehouseId(Object warehouseId)
	{
		this.warehouseId = warehouseId;
	}

	public void setPacking(Object packing)
	{
		this.packing = packing;
	}

	public void setScheme(Object scheme)
	{
		this.scheme = scheme;
	}

	public void setSize(Object size)
	{
		this.size = size;
	}

	public void setColor(Object color)
	{
		this.color = color;
	}

	public void setOrderItemId(Object orderItemId)
	{
		this.orderItemId = orderItemId;
	}

	public void setOrderTransId(int orderTransId)
	{
		this.orderTransId = orderTransId;
	}

	public void setGroupDiscount(BigDecimal groupDiscount)
	{
		// Kept as given. Nothing applies it to the amount.
		this.groupDiscount = groupDiscount;
	}

	public void setFirstTaxRef(long firstTaxRef)
	{
		this.firstTaxRef = firstTaxRef;
	}

	public void setSecondTaxRef(long secondTaxRef)
	{
		this.secondTaxRef = secondTaxRef;
	}

	public void setPartyRate(BigDecimal partyRate)
	{
		this.partyRate = partyRate;
	}

	public void setDiscountId(long discountId)
	{
		this.discountId = discountId;
	}

	public void setSecondDiscountId(long secondDiscountId)
	{
		this.secondDiscountId = secondDiscountId;
	}

	public void setPackSize(Object packSize)
	{
		this.packSize = packSize;
	}

	public void setBatch(Object batch)
	{
		this.batch = batch;
	}

	public void setTax1Rate(Object tax1Rate)
	{
		this.tax1Rate = tax1Rate;
	}

	public void setTax2Rate(Object tax2Rate)
	{
		this.tax2Rate = tax2Rate;
	}

	public void setDetailName(Object detailName)
	{
		this.detailName = detailName;
	}

	public void setOtherCharges(BigDecimal otherCharges)
	{
		this.otherCharges = otherCharges;
	}

	public void setTaxLine(Object taxLine)
	{
		this.taxLine = taxLine;
	}

	public void setBaseQty(BigDecimal baseQty)
	{
		this.baseQty = baseQty;
	}

	public void setFineWeight(BigDecimal fineWeight)
	{
		this.fineWeight = fineWeight;
	}

	public void setLabourAmount(BigDecimal labourAmount)
	{
		// The same field as setLabourCharge. getLabour, getLabourAmount and getLabourCharge all
		// see it.
		this.labourAmount = labourAmount;
	}

	public void setTax2Label(String tax2Label)
	{
		this.tax2Label = tax2Label;
	}

	public void setFirstTaxMode(Object firstTaxMode)
	{
		this.firstTaxMode = firstTaxMode;
	}

	public void setSecondTaxMode(Object secondTaxMode)
	{
		this.secondTaxMode = secondTaxMode;
	}

	public void setOtherAmount(BigDecimal otherAmount)
	{
		this.otherAmount = otherAmount;
	}

	public void setTaxLedgerId(long taxLedgerId)
	{
		this.taxLedgerId = taxLedgerId;
	}

	/** Only ValidationHelper:748 calls it, moving a line off the cess ledger: its purchase twin (1372) sets the line's IGST id there. */
	public void setLinkedItemId(long linkedItemId)
	{
		this.igstId = linkedItemId;
	}

	public void setStockQuantity(Object stockQuantity)
	{
		this.stockQuantity = stockQuantity;
	}

	public void setReference(Object reference)
	{
		this.reference = reference;
	}

	public void setCategory(Object category)
	{
		this.category = category;
	}

	public void setRateListId(Object rateListId)
	{
		this.rateListId = rateListId;
	}

	public void setRateId(Long rateId)
	{
		// Unboxes the argument, so a null Long throws NullPointerException. Otherwise the value is
		// stored where setCollectionBoyId writes.
		this.collectionBoyId = rateId;
	}

	public void setCollectionBoy(Object collectionBoy)
	{
		this.collectionBoy = collectionBoy;
	}

	public void setOrderType(String orderType)
	{
		this.orderType = orderType;
	}

	public void setHsnText(String hsnText)
	{
		this.hsnText = hsnText;
	}

	public void setRateCode(String rateCode)
	{
		this.rateCode = rateCode;
	}

	public void setTaxGroupAmount(BigDecimal taxGroupAmount)
	{
		this.taxGroupAmount = taxGroupAmount;
	}

	public void setPcs(BigDecimal pcs)
	{
		// pcs and pieces are separate fields. getPieces does not see this value.
		this.pcs = pcs;
	}

	public void setEntryFlag(String entryFlag)
	{
		this.entryFlag = entryFlag;
	}

	public void setQuantityFactor(int quantityFactor)
	{
		this.quantityFactor = quantityFactor;
	}

	public void setOrderDetail(Object orderDetail)
	{
		this.orderDetail = orderDetail;
	}

	public void setUnitQuantity(BigDecimal unitQuantity)
	{
		// Independent of quantity and displayQuantity.
		this.unitQuantity = unitQuantity;
	}

	public void setNetWeight(BigDecimal netWeight)
	{
		this.netWeight = netWeight;
	}

	public void setItemLabel(String itemLabel)
	{
		this.itemLabel = itemLabel;
	}

	// Extra values carried with the line (e.g. "INV_NO", "LOT_NO"): Message.getExtra(create).

	public void setItemAmount(java.math.BigDecimal itemAmount)
	{
		// Only stored. getAmount and getTotal do not read it.
		this.itemAmount = itemAmount;
	}

	// the printed item label (SalePrinter: formatItemByIds of item, rack and batch)
	private String batchKey;

	/**
	 * Null until setBatchKey is called.
	 */
	public String getBatchKey()
	{
		return batchKey;
	}

	public void setBatchKey(String batchKey)
	{
		this.batchKey = batchKey;
	}

	private boolean negative;

	/** Marks the print line as a negative (credit) line. */
	public void markNegative()
	{
		// One-way: no method in this class sets the flag back to false, so a line once marked
		// stays negative.
		this.negative = true;
	}

	public boolean isNegative()
	{
		// False for every line until markNegative is called.
		return negative;
	}

	/* Jewellery sale line (024's wholesale form and ItemStore). */
	private long itemType;
	/**
	 * These jewellery charges are separate fields. labourTotal, stoneCharge and finalTotal are not
	 * summed from the rates and weights.
	 */
	private BigDecimal makingRate;
	private BigDecimal weightAmount;
	private BigDecimal makingCharge;
	private BigDecimal stoneCharge;
	private BigDecimal allowance;
	private BigDecimal wastage;
	private BigDecimal labourTotal;
	private BigDecimal miscCharge;
	private BigDecimal finalTotal;

	/**
	 * A long code, 0 when unset.
	 */
	public long getItemType()
	{
		return itemType;
	}

	public void setItemType(long itemType)
	{
		this.itemType = itemType;
	}

	public BigDecimal getMakingRate()
	{
		return makingRate;
	}

	public void setMakingRate(BigDecimal makingRate)
	{
		this.makingRate = makingRate;
	}

	public BigDecimal getWeightAmount()
	{
		return weightAmount;
	}

	public void setWeightAmount(BigDecimal weightAmount)
	{
		this.weightAmount = weightAmount;
	}

	public BigDecimal getMakingCharge()
	{
		return makingCharge;
	}

	public void setMakingCharge(BigDecimal makingCharge)
	{
		this.makingCharge = makingCharge;
	}

	/** ItemStore's labour charge is the line's labour amount, as WholeSaleEntryDialog and the Lab Amt column set it. */
	public BigDecimal getLabourCharge()
	{
		// The same field as getLabourAmount and getLabour.
		return labourAmount;
	}

	public void setLabourCharge(BigDecimal labourCharge)
	{
		// setLabourAmount(300) followed by setLabourCharge(350) leaves getLabourAmount, getLabour
		// and getLabourCharge all at 350.
		this.labourAmount = labourCharge;
	}

	public BigDecimal getStoneCharge()
	{
		// Separate from stoneAmount, which getCAmount and getStoneAmount read.
		return stoneCharge;
	}

	public void setStoneCharge(BigDecimal stoneCharge)
	{
		this.stoneCharge = stoneCharge;
	}

	public BigDecimal getAllowance()
	{
		return allowance;
	}

	public void setAllowance(BigDecimal allowance)
	{
		this.allowance = allowance;
	}

	public BigDecimal getWastage()
	{
		return wastage;
	}

	public void setWastage(BigDecimal wastage)
	{
		this.wastage = wastage;
	}

	public BigDecimal getLabourTotal()
	{
		// Stored as given. It is not labourAmount plus anything else.
		return labourTotal;
	}

	public void setLabourTotal(BigDecimal labourTotal)
	{
		this.labourTotal = labourTotal;
	}

	public BigDecimal getMiscCharge()
	{
		return miscCharge;
	}

	public void setMiscCharge(BigDecimal miscCharge)
	{
		this.miscCharge = miscCharge;
	}

	public BigDecimal getFinalTotal()
	{
		// Independent of total and totalAmount. getAmount and getTotalAmount never read it.
		return finalTotal;
	}

	public void setFinalTotal(BigDecimal finalTotal)
	{
		this.finalTotal = finalTotal;
	}

	public void setGrossWeight(BigDecimal grossWeight)
	{
		// Gross weight is kept as given. No net or fine weight is computed from it.
		this.grossWeight = grossWeight;
	}

	public void setDiamondWeight(BigDecimal diamondWeight)
	{
		this.diamondWeight = diamondWeight;
	}

	public void setDiamondRate(BigDecimal diamondRate)
	{
		this.diamondRate = diamondRate;
	}

	public void setDiamondAmount(BigDecimal diamondAmount)
	{
		this.diamondAmount = diamondAmount;
	}

	public void setStoneRate(BigDecimal stoneRate)
	{
		this.stoneRate = stoneRate;
	}

	public void setStoneAmount(BigDecimal stoneAmount)
	{
		// Also changes getCAmount.
		this.stoneAmount = stoneAmount;
	}

	public void setStoneWeight(BigDecimal stoneWeight)
	{
		// Does not change getCWeight, which reads stoneCarat.
		this.stoneWeight = stoneWeight;
	}

	public void setPurity(BigDecimal purity)
	{
		this.purity = purity;
	}

	public void setLabourRate(BigDecimal labourRate)
	{
		this.labourRate = labourRate;
	}

	public void setExtraCharges(BigDecimal extraCharges)
	{
		this.extraCharges = extraCharges;
	}

	public void setHallmarkCharges(BigDecimal hallmarkCharges)
	{
		this.hallmarkCharges = hallmarkCharges;
	}

	public void setOtherWeight(BigDecimal otherWeight)
	{
		this.otherWeight = otherWeight;
	}

	public void setStoneCarat(BigDecimal stoneCarat)
	{
		// Also changes getCWeight.
		this.stoneCarat = stoneCarat;
	}

	public void setOtherRate(BigDecimal otherRate)
	{
		this.otherRate = otherRate;
	}

	private Object conItem;

	/** The unit symbol printed beside the quantity (032 ItemDataSource "symbol"). */
	public Object getSymbol()
	{
		// Returns whatever setSymbol stored, or null.
		return symbol;
	}

	/** The consolidated item printed for the line (032 ItemDataSource "con_item"). */
	public Object getConItem()
	{
		// Returns whatever setConItem stored, or null.
		return conItem;
	}

	public void setConItem(Object conItem)
	{
		this.conItem = conItem;
	}

	/**
	 * Primitive ids, 0 when unset.
	 */
	private long detailId;
	private long hierarchyId;

	public long getDetailId()
	{
		return detailId;
	}

	public void setDetailId(long detailId)
	{
		this.detailId = detailId;
	}

	public long getHierarchyId()
	{
		return hierarchyId;
	}

	public void setHierarchyId(long hierarchyId)
	{
		// Stored as given, with no check against detailId.
		this.hierarchyId = hierarchyId;
	}
}
