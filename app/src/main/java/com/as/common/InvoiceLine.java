/*
 * Carries one line of an invoice, voucher, ledger, stock or order document as a large set of
 * private fields with getters and setters, built on TransportEntry. Almost every accessor reads or
 * writes one field directly. The exceptions convert types: getItemCode turns the stored object
 * into text, the Object overload of setUnitName stores text, setDays(long) narrows to int, and
 * setPieces(BigDecimal) truncates to a whole int. Several similar names are distinct fields, such
 * as quantity and qty or altQty and altQuantity, so a value is read back only under the name it
 * was set under. Nothing is copied or validated.
 */
package com.as.common;

import com.as.common.messages.Account;
import com.as.common.messages.Grade;
import com.as.common.messages.TaxDetail;
import java.math.BigDecimal;
import java.util.Vector;

/** InvoiceLine: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceLine extends TransportEntry
{
	/**
	 * Fixes the serialization id, so if instances are serialized, streams written under 1L still
	 * match this class after fields are added, instead of failing with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A java.sql.Date, like invoiceDate, mfgDate and expiryDate, whereas orderDate is a
	 * java.util.Date; setDate accepts only the sql type.
	 */
	private java.sql.Date date;
	private long accountId;
	private Object agentAccountId;
	/**
	 * Distinct from qty: setQuantity and getQuantity use this field, while setQty and getQty use
	 * qty, so setting one leaves the other null.
	 */
	private BigDecimal quantity;
	private BigDecimal rate;
	private long serialNo;
	private String invoiceNo;
	private String voucherType;
	private String reference;
	private String narration;
	private BigDecimal cgstAmount;
	private BigDecimal sgstAmount;
	private BigDecimal igstAmount;
	private BigDecimal amount;
	private String description;
	private BigDecimal balance;
	private String itemName;
	/**
	 * Held as any object; getItemCode returns its toString text instead of the object itself.
	 */
	private Object itemCode;
	private String unit;
	private BigDecimal discount;
	private String entryType;
	private long itemId;
	private long typeId;
	private long styleId;
	private String remarks;
	private long orderId;
	private BigDecimal taxAmount;
	private BigDecimal freight;
	/**
	 * An int count; the BigDecimal overload of setPieces truncates into it, so fractional pieces
	 * are never stored.
	 */
	private int pieces;
	private BigDecimal cessAmount;
	private int packCount;
	private String lineType;
	private BigDecimal assessable;
	private BigDecimal taxValue;
	private long unitId;
	private String title;
	private BigDecimal tax;
	private String groupName;
	private String unitName;
	private Object oldName;
	private BigDecimal billingRate;
	private long groupId;
	private long storeId;
	private int status;
	private String note;
	private BigDecimal price;
	private BigDecimal extraCharge;
	private BigDecimal netAmount;
	private Object taxCategory;
	private String currencySymbol;
	private long currencyId;
	private Object taxPercent;
	private Object taxSlab;
	private Object cessPercent;
	private String barcode;
	private BigDecimal tax1Amount;
	/**
	 * A long, kept apart from packCount (int) and pcs (long); each has its own accessors and none
	 * is derived from another.
	 */
	private long packs;
	private BigDecimal totalAmount;
	private BigDecimal mrp;
	private long tax1Id;
	private long tax1Code;
	private String tax1Name;
	private BigDecimal tax2Amount;
	private long tax2Id;
	private long tax2Code;
	private String tax2Name;
	private BigDecimal originalAmount;
	private long shelfId;
	private String imagePath;
	/**
	 * A raw Vector stored by reference; getSubItems returns the same Vector, so a caller's
	 * additions or removals change this line's list.
	 */
	private Vector subItems;
	private Object hsnCode;
	private BigDecimal taxRate;
	private String batchNumber;
	private Vector attributes;
	private String tax1Mode;
	private String tax2Mode;
	private String code;
	private Object measure;
	private long batchId;
	private String type;
	private Object category;
	private String label;
	private BigDecimal value;
	private BigDecimal grossAmount;
	private String discountLabel;
	private String remark;
	private Object reason;
	private BigDecimal tax1Rate;
	private BigDecimal tax2Rate;
	/**
	 * A boxed Long, so it can be null; setVoucherId accepts null.
	 */
	private Long voucherId;
	private BigDecimal qty;
	private long conItemId;
	private BigDecimal debit;
	private BigDecimal credit;
	private Object accountName;
	private String chequeNo;
	private Object referenceNo;
	private Object referenceDate;
	private Object messageInTime;
	/**
	 * An int; setDays(long) narrows into it, so long inputs outside the int range wrap.
	 */
	private int days;
	private String dateText;
	private Object branch;
	private int id;
	private String kind;
	private String subRemarks;
	private BigDecimal charge;
	private BigDecimal tax2;
	private Object creditDebit;
	private boolean flag;
	private Object order;
	private String entryKind;
	private int rid;
	private long catalogId;
	private java.sql.Date invoiceDate;
	private Object tradeDiscount;
	private BigDecimal adjustmentAmount;
	private Object matchItem;
	private String unitText;
	private String serviceType;
	private BigDecimal debitAmount;
	private BigDecimal creditAmount;
	private Object specialDiscount;
	private Object extraDeduction;
	private BigDecimal packingCharges;
	private String caseText;
	private Object deduction;
	private TaxDetail taxDetail;
	private String otherChargesText;
	private BigDecimal tax1;
	private long docNo;
	private Object sourceRef;
	private long ownerId;
	private Object documentLabel;
	private java.math.BigDecimal roundOff;
	private Object typeName;
	private Object series;
	private long partyId;
	private Object otherTax;
	private BigDecimal scheme;
	private String userName;
	private String agentName;
	private BigDecimal integratedTax;
	private BigDecimal centralTax;
	private Object voucherTypeName;
	private Object styleName;
	private Object itemType;
	private BigDecimal returnAmount;
	private int counterId;
	private Object shelfName;
	private Object commissionLedger;
	private int sourceId;
	private Object lotNo;
	private BigDecimal unitPrice;
	private Object ho_id;
	private Object particular;
	private long discountId;
	private BigDecimal altBalance;
	private BigDecimal salePrice;
	private Object tranDate;
	private Object baseQuantity;
	private int schemeId;
	private Object details;
	private Object taxes;
	private long batch;
	private String billNo;
	private java.sql.Date mfgDate;
	private Object ledgerName;
	private BigDecimal taxableValue;
	private String deliveryMode;
	private Object pack;
	private long cgstId;
	/**
	 * A boxed Boolean with no initial value, so isOutward returns null unless the field is filled;
	 * unboxing that null throws NullPointerException. inward, in contrast, is a primitive that
	 * defaults to false.
	 */
	private Boolean outward;
	private String lineId;
	private BigDecimal additionalTax;
	private BigDecimal effectiveRate;
	private BigDecimal commission;
	private BigDecimal lineAmount;
	private BigDecimal cess;
	private long variant;
	private long entryTypeId;
	private BigDecimal unitRate;
	private BigDecimal listPrice;
	private Object voucherSeries;
	private String rateUnit;
	private Object commissionRemark;
	private String size;
	private boolean duplicateRequest;
	private Object workDate;
	private String detail;
	private String voucherNo;
	private String itemDescription;
	private String referenceText;
	private String stateName;
	private java.math.BigDecimal stockQuantity;
	private BigDecimal debitNoteAmount;
	private long flagId;
	private BigDecimal voucherAmount;
	private BigDecimal commissionAmount;
	private String voucherDate;
	private Object batchNo;
	private int extraSchemeId;
	private long printTypeId;
	private BigDecimal total;
	private Object firstName;
	private BigDecimal sellingPrice;
	private long ledgerId;
	private String paymentMode;
	private BigDecimal billedQuantity;
	private Object sectionCode;
	private int extraLedgerId;
	private BigDecimal actualQuantity;
	private BigDecimal minRate;
	private Account account;
	private java.sql.Date expiryDate;
	private BigDecimal itemDiscount;
	private int itemTypeId;
	private long voucherTypeId;
	private BigDecimal cgstSgst;
	private BigDecimal otherCharges;
	private BigDecimal igst;
	private BigDecimal prevAssessable;
	private BigDecimal extraCharges;
	private BigDecimal originalRate;
	private String styleLabel;
	private int billId;
	private java.util.Date orderDate;
	private int hsnId;
	private String partyInfo;
	private Object subCode;
	private Object assessableValue;
	private Object till;
	private BigDecimal otherAdjustment;
	private Object screenNotes;
	private Object voucherSuffix;
	private String itemNote;
	private BigDecimal grandTotal;
	private long extraDiscountId;
	private String matterCodes;
	private Object groupRate;
	private Object through;
	private BigDecimal discountAmount;
	private long taxId;
	private long activityId;
	private Object sectionId;
	private long variantId;
	private long igstId;
	private BigDecimal duration;
	private long locationId;
	private BigDecimal maxPrice;
	private String name;
	private int primaryItemId;
	private long matterId;
	private Object voucherNumber;
	private Object particulars;
	private Object dimensionUnit;
	private Object standardRate;
	private String userCode;
	private BigDecimal enteredQty;
	private Object orderNumber;
	private BigDecimal schemeDiscount;
	private Object gst;
	private Object sis_id;
	private Object quotes;
	private Object lastName;
	private long productId;
	private long pcs;
	private Object styleKey;
	private long bookId;
	private long agentId;
	private Object height;
	private Object partNumber;
	private long stockId;
	/**
	 * Starts as a boxed Long zero, not null, so a line whose credit days were never set reads 0
	 * from getCreditDays. setCreditDays can replace it with any object, including an Integer or
	 * null.
	 */
	private Object creditDays = 0L;
	private Object conItem;
	private BigDecimal adjustment;
	private Object invoiceId;
	private Object fy_from_date;
	private int secondaryId;
	private long productCode;
	private Object invNo;
	private long categoryId;
	private BigDecimal quantityValue;
	private BigDecimal billDiscount;
	private int linkedId;
	private Object suffix;
	private BigDecimal baseAmount;
	private int flag_id;
	private String grossAmountText;
	private Grade grade;
	private String serialNumber;
	private BigDecimal adjustedRate;
	private BigDecimal billedTotal;
	private long labelDetail;
	private Location location;
	private Object average;
	private Object valuationPack;
	private Object remaining;
	private Object symbol;
	/**
	 * altQty and altQuantity below are two separate fields; setAltQty and setAltQuantity each
	 * update only their own.
	 */
	private BigDecimal altQty;
	private long directPrintTypeId;
	private int subId;
	private boolean inward;
	private BigDecimal receivedQuantity;
	private Object exciseAmount;
	private BigDecimal discountTotal;
	private Object packingNo;
	private Object unitFactor;
	private Object articleNo;
	private boolean printRequest;
	private boolean directPrintRequest;
	private String user;
	private Object collectionBoy;
	private String partyName;
	private BigDecimal totalTax;
	private BigDecimal taxableAmount;
	private int parentId;
	private int baseItemId;
	private int masterId;
	private String fullDescription;
	private BigDecimal altQuantity;

	public BigDecimal getReturnAmount()
	{
		return returnAmount;
	}

	public int getCounterId()
	{
		return counterId;
	}

	public int getStatus()
	{
		return status;
	}

	public Object getShelfName()
	{
		return shelfName;
	}

	public Object getReferenceNo()
	{
		return referenceNo;
	}

	public Object getCommissionLedger()
	{
		return commissionLedger;
	}

	public String getSubRemarks()
	{
		return subRemarks;
	}

	public String getVoucherType()
	{
		return voucherType;
	}

	public int getSourceId()
	{
		return sourceId;
	}

	/**
	 * Returns the stored Vector itself, so changes made through the result change this line's
	 * attributes.
	 */
	public Vector getAttributes()
	{
		return attributes;
	}

	public Object getLotNo()
	{
		return lotNo;
	}

	public BigDecimal getUnitPrice()
	{
		return unitPrice;
	}

	public Object getHo_id()
	{
		return ho_id;
	}

	public Object getParticular()
	{
		return particular;
	}

	public long getDiscountId()
	{
		return discountId;
	}

	public BigDecimal getAltBalance()
	{
		return altBalance;
	}

	public BigDecimal getSalePrice()
	{
		return salePrice;
	}

	public Object getTranDate()
	{
		return tranDate;
	}

	public Object getBaseQuantity()
	{
		return baseQuantity;
	}

	public int getSchemeId()
	{
		return schemeId;
	}

	public Object getDetails()
	{
		return details;
	}

	public Object getTaxes()
	{
		return taxes;
	}

	/**
	 * A long batch value that is separate from batchId, batchNo (an Object) and batchNumber (a
	 * String); each has its own accessors.
	 */
	public long getBatch()
	{
		return batch;
	}

	public String getBillNo()
	{
		return billNo;
	}

	public java.sql.Date getMfgDate()
	{
		return mfgDate;
	}

	public Object getLedgerName()
	{
		return ledgerName;
	}

	public BigDecimal getTaxableValue()
	{
		return taxableValue;
	}

	public BigDecimal getTax()
	{
		return tax;
	}

	public String getReference()
	{
		return reference;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public String getDeliveryMode()
	{
		return deliveryMode;
	}

	public Object getPack()
	{
		return pack;
	}

	public Object getStyleName()
	{
		return styleName;
	}

	public long getCgstId()
	{
		return cgstId;
	}

	public BigDecimal getTax2()
	{
		return tax2;
	}

	/**
	 * Returns the boxed field as it is, null when it was never filled; a caller writing if
	 * (line.isOutward()) throws NullPointerException on such a line.
	 */
	public Boolean isOutward()
	{
		return outward;
	}

	public String getLineId()
	{
		return lineId;
	}

	public BigDecimal getAdditionalTax()
	{
		return additionalTax;
	}

	public String getTax1Name()
	{
		return tax1Name;
	}

	public String getUnitText()
	{
		return unitText;
	}

	public String getChequeNo()
	{
		return chequeNo;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public String getNarration()
	{
		return narration;
	}

	public BigDecimal getEffectiveRate()
	{
		return effectiveRate;
	}

	public BigDecimal getCommission()
	{
		return commission;
	}

	/** The item's code as text (null when none). */
	public String getItemCode()
	{
		// Converts on every call: an Integer 1204 comes back as "1204", a String comes back
		// unchanged, and null stays null, so a caller always gets text or null, never the raw
		// object.
		return itemCode == null ? null : itemCode.toString();
	}

	public BigDecimal getLineAmount()
	{
		return lineAmount;
	}

	public Object getSourceRef()
	{
		return sourceRef;
	}

	public BigDecimal getCess()
	{
		return cess;
	}

	public long getVariant()
	{
		return variant;
	}

	/**
	 * An int id, whereas most other ids on this line are long.
	 */
	public int getId()
	{
		return id;
	}

	public long getEntryTypeId()
	{
		return entryTypeId;
	}

	public BigDecimal getUnitRate()
	{
		return unitRate;
	}

	public BigDecimal getListPrice()
	{
		return listPrice;
	}

	public Object getVoucherSeries()
	{
		return voucherSeries;
	}

	public BigDecimal getDebitAmount()
	{
		return debitAmount;
	}

	public String getRateUnit()
	{
		return rateUnit;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public Object getCommissionRemark()
	{
		return commissionRemark;
	}

	public String getSize()
	{
		return size;
	}

	/**
	 * A primitive boolean that defaults to false; no method in this class sets it.
	 */
	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public String getEntryType()
	{
		return entryType;
	}

	public Object getWorkDate()
	{
		return workDate;
	}

	public String getDetail()
	{
		return detail;
	}

	public java.math.BigDecimal getStockQuantity()
	{
		return stockQuantity;
	}

	public String getServiceType()
	{
		return serviceType;
	}

	public BigDecimal getDebitNoteAmount()
	{
		return debitNoteAmount;
	}

	public long getFlagId()
	{
		return flagId;
	}

	public BigDecimal getVoucherAmount()
	{
		return voucherAmount;
	}

	public BigDecimal getCommissionAmount()
	{
		return commissionAmount;
	}

	public String getVoucherDate()
	{
		return voucherDate;
	}

	/**
	 * Returns an Object, while getBatchNumber returns the String field batchNumber; the two are
	 * not linked.
	 */
	public Object getBatchNo()
	{
		return batchNo;
	}

	public int getExtraSchemeId()
	{
		return extraSchemeId;
	}

	public Object getDocumentLabel()
	{
		return documentLabel;
	}

	public long getPrintTypeId()
	{
		return printTypeId;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public Object getFirstName()
	{
		return firstName;
	}

	public BigDecimal getSellingPrice()
	{
		return sellingPrice;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public String getPaymentMode()
	{
		return paymentMode;
	}

	public BigDecimal getBilledQuantity()
	{
		return billedQuantity;
	}

	public Object getTypeName()
	{
		return typeName;
	}

	public BigDecimal getTax1()
	{
		return tax1;
	}

	public Object getSectionCode()
	{
		return sectionCode;
	}

	public int getExtraLedgerId()
	{
		return extraLedgerId;
	}

	public long getTax1Code()
	{
		return tax1Code;
	}

	public BigDecimal getActualQuantity()
	{
		return actualQuantity;
	}

	public long getOwnerId()
	{
		return ownerId;
	}

	public long getUnitId()
	{
		return unitId;
	}

	public BigDecimal getMinRate()
	{
		return minRate;
	}

	/**
	 * Returns the Account object field, which is separate from accountId and accountName;
	 * setAccountId does not fill it.
	 */
	public Account getAccount()
	{
		return account;
	}

	public java.sql.Date getExpiryDate()
	{
		return expiryDate;
	}

	public Object getItemType()
	{
		return itemType;
	}

	public BigDecimal getItemDiscount()
	{
		return itemDiscount;
	}

	public int getItemTypeId()
	{
		return itemTypeId;
	}

	public TaxDetail getTaxDetail()
	{
		return taxDetail;
	}

	public long getVoucherTypeId()
	{
		return voucherTypeId;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public BigDecimal getCgstSgst()
	{
		return cgstSgst;
	}

	public String getTax2Name()
	{
		return tax2Name;
	}

	public BigDecimal getOtherCharges()
	{
		return otherCharges;
	}

	public BigDecimal getIgst()
	{
		return igst;
	}

	public BigDecimal getPrevAssessable()
	{
		return prevAssessable;
	}

	public long getTax1Id()
	{
		return tax1Id;
	}

	public long getTax2Code()
	{
		return tax2Code;
	}

	public BigDecimal getExtraCharges()
	{
		return extraCharges;
	}

	public BigDecimal getOriginalRate()
	{
		return originalRate;
	}

	public long getPacks()
	{
		return packs;
	}

	public String getStyleLabel()
	{
		return styleLabel;
	}

	public int getBillId()
	{
		return billId;
	}

	public Vector getSubItems()
	{
		return subItems;
	}

	public java.util.Date getOrderDate()
	{
		return orderDate;
	}

	public int getHsnId()
	{
		return hsnId;
	}

	public String getPartyInfo()
	{
		return partyInfo;
	}

	public Object getSubCode()
	{
		return subCode;
	}

	public Object getAssessableValue()
	{
		return assessableValue;
	}

	public BigDecimal getMrp()
	{
		return mrp;
	}

	public Object getTill()
	{
		return till;
	}

	public long getOrderId()
	{
		return orderId;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public BigDecimal getOtherAdjustment()
	{
		return otherAdjustment;
	}

	public java.sql.Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public Object getScreenNotes()
	{
		return screenNotes;
	}

	public BigDecimal getCreditAmount()
	{
		return creditAmount;
	}

	public Object getSeries()
	{
		return series;
	}

	public String getDescription()
	{
		return description;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public Object getVoucherSuffix()
	{
		return voucherSuffix;
	}

	public String getItemNote()
	{
		return itemNote;
	}

	public int getPieces()
	{
		return pieces;
	}

	public BigDecimal getCessAmount()
	{
		return cessAmount;
	}

	/**
	 * Typed Object, unlike partyName and agentName, which are Strings; callers must convert it for
	 * display.
	 */
	public Object getAccountName()
	{
		return accountName;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public String getType()
	{
		return type;
	}

	public java.sql.Date getDate()
	{
		return date;
	}

	public Object getCategory()
	{
		return category;
	}

	public long getDocNo()
	{
		return docNo;
	}

	/**
	 * grandTotal, total, totalAmount and billedTotal are four independent fields; each getter
	 * reads only its own.
	 */
	public BigDecimal getGrandTotal()
	{
		return grandTotal;
	}

	public long getExtraDiscountId()
	{
		return extraDiscountId;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public String getMatterCodes()
	{
		return matterCodes;
	}

	public Object getGroupRate()
	{
		return groupRate;
	}

	public Object getThrough()
	{
		return through;
	}

	public long getTax2Id()
	{
		return tax2Id;
	}

	public BigDecimal getDiscountAmount()
	{
		return discountAmount;
	}

	public long getTaxId()
	{
		return taxId;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}

	public long getActivityId()
	{
		return activityId;
	}

	public Object getSectionId()
	{
		return sectionId;
	}

	public long getShelfId()
	{
		return shelfId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public long getVariantId()
	{
		return variantId;
	}

	public int getDays()
	{
		return days;
	}

	public String getLineType()
	{
		return lineType;
	}

	public BigDecimal getTax2Amount()
	{
		return tax2Amount;
	}

	public String getCode()
	{
		return code;
	}

	public long getIgstId()
	{
		return igstId;
	}

	public BigDecimal getDuration()
	{
		return duration;
	}

	public long getLocationId()
	{
		return locationId;
	}

	public BigDecimal getMaxPrice()
	{
		return maxPrice;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getName()
	{
		return name;
	}

	public int getPrimaryItemId()
	{
		return primaryItemId;
	}

	public String getCaseText()
	{
		return caseText;
	}

	public long getMatterId()
	{
		return matterId;
	}

	/**
	 * Reads qty, not quantity; after only setQuantity(5) this returns null.
	 */
	public BigDecimal getQty()
	{
		return qty;
	}

	/**
	 * Reads remark, a field apart from remarks; setRemarks does not change what this returns.
	 */
	public String getRemark()
	{
		return remark;
	}

	public Object getVoucherNumber()
	{
		return voucherNumber;
	}

	public Object getParticulars()
	{
		return particulars;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public Object getDimensionUnit()
	{
		return dimensionUnit;
	}

	public Object getStandardRate()
	{
		return standardRate;
	}

	public String getUserCode()
	{
		return userCode;
	}

	public BigDecimal getEnteredQty()
	{
		return enteredQty;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public long getStoreId()
	{
		return storeId;
	}

	public Object getOrderNumber()
	{
		return orderNumber;
	}

	public BigDecimal getSchemeDiscount()
	{
		return schemeDiscount;
	}

	public String getItemName()
	{
		return itemName;
	}

	public Object getGst()
	{
		return gst;
	}

	public Object getSis_id()
	{
		return sis_id;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public Object getQuotes()
	{
		return quotes;
	}

	public Object getLastName()
	{
		return lastName;
	}

	public String getEntryKind()
	{
		return entryKind;
	}

	public long getProductId()
	{
		return productId;
	}

	public BigDecimal getTax1Amount()
	{
		return tax1Amount;
	}

	public long getPcs()
	{
		return pcs;
	}

	public Object getStyleKey()
	{
		return styleKey;
	}

	public long getCatalogId()
	{
		return catalogId;
	}

	/**
	 * A primitive long, so a line without a book reads 0 rather than null.
	 */
	public long getBookId()
	{
		return bookId;
	}

	public String getUnitName()
	{
		return unitName;
	}

	/**
	 * A long that reads 0 when unset; agentAccountId and agentName are stored separately.
	 */
	public long getAgentId()
	{
		return agentId;
	}

	public Object getHeight()
	{
		return height;
	}

	public Object getPartNumber()
	{
		return partNumber;
	}

	public long getStockId()
	{
		return stockId;
	}

	/**
	 * Returns the boxed Long 0 for a line where setCreditDays was never called, and whatever
	 * object was set otherwise.
	 */
	public Object getCreditDays()
	{
		return creditDays;
	}

	/** The line's credit days (AccountStatement's printed rows carry them; the overdue prints add them to the date). */
	public void setCreditDays(Object creditDays)
	{
		// Replaces the Long 0 default; passing null makes getCreditDays return null from then on.
		this.creditDays = creditDays;
	}

	public Object getConItem()
	{
		return conItem;
	}

	public BigDecimal getAdjustment()
	{
		return adjustment;
	}

	public String getTitle()
	{
		return title;
	}

	public Object getInvoiceId()
	{
		return invoiceId;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public int getSecondaryId()
	{
		return secondaryId;
	}

	public long getProductCode()
	{
		return productCode;
	}

	public BigDecimal getAssessable()
	{
		return assessable;
	}

	public Object getInvNo()
	{
		return invNo;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public BigDecimal getQuantityValue()
	{
		return quantityValue;
	}

	public BigDecimal getBillDiscount()
	{
		return billDiscount;
	}

	public BigDecimal getAdjustmentAmount()
	{
		return adjustmentAmount;
	}

	/**
	 * Reads quantity, not qty; after only setQty(5) this returns null.
	 */
	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public int getLinkedId()
	{
		return linkedId;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public String getOtherChargesText()
	{
		return otherChargesText;
	}

	public Object getSuffix()
	{
		return suffix;
	}

	public BigDecimal getBaseAmount()
	{
		return baseAmount;
	}

	public String getUnit()
	{
		return unit;
	}

	public int getFlag_id()
	{
		return flag_id;
	}

	public String getGrossAmountText()
	{
		return grossAmountText;
	}

	public Grade getGrade()
	{
		return grade;
	}

	public String getSerialNumber()
	{
		return serialNumber;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public BigDecimal getAdjustedRate()
	{
		return adjustedRate;
	}

	public BigDecimal getScheme()
	{
		return scheme;
	}

	public BigDecimal getBilledTotal()
	{
		return billedTotal;
	}

	public String getImagePath()
	{
		return imagePath;
	}

	public long getLabelDetail()
	{
		return labelDetail;
	}

	public Location getLocation()
	{
		return location;
	}

	public Object getAverage()
	{
		return average;
	}

	public int getPackCount()
	{
		return packCount;
	}

	public Object getValuationPack()
	{
		return valuationPack;
	}

	public Object getRemaining()
	{
		return remaining;
	}

	public Object getSymbol()
	{
		return symbol;
	}

	public BigDecimal getExtraCharge()
	{
		return extraCharge;
	}

	public Object getOrder()
	{
		return order;
	}

	public java.math.BigDecimal getRoundOff()
	{
		return roundOff;
	}

	public String getLabel()
	{
		return label;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public BigDecimal getNetAmount()
	{
		return netAmount;
	}

	public BigDecimal getAltQty()
	{
		return altQty;
	}

	public long getDirectPrintTypeId()
	{
		return directPrintTypeId;
	}

	public String getNote()
	{
		return note;
	}

	public BigDecimal getPackingCharges()
	{
		return packingCharges;
	}

	public int getSubId()
	{
		return subId;
	}

	/**
	 * A primitive that defaults to false, so it never returns null, unlike isOutward.
	 */
	public boolean isInward()
	{
		return inward;
	}

	public BigDecimal getReceivedQuantity()
	{
		return receivedQuantity;
	}

	public Object getExciseAmount()
	{
		return exciseAmount;
	}

	public BigDecimal getDiscountTotal()
	{
		return discountTotal;
	}

	public Object getPackingNo()
	{
		return packingNo;
	}

	public Object getUnitFactor()
	{
		return unitFactor;
	}

	public Object getArticleNo()
	{
		return articleNo;
	}

	public BigDecimal getGrossAmount()
	{
		return grossAmount;
	}

	public BigDecimal getPrice()
	{
		return price;
	}

	public long getBatchId()
	{
		return batchId;
	}

	public void setDate(java.sql.Date date)
	{
		this.date = date;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setAgentAccountId(Object agentAccountId)
	{
		this.agentAccountId = agentAccountId;
	}

	/**
	 * Writes quantity only; getQty still returns whatever setQty stored.
	 */
	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setSerialNo(long serialNo)
	{
		this.serialNo = serialNo;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	public void setNarration(String narration)
	{
		this.narration = narration;
	}

	public void setCgstAmount(BigDecimal cgstAmount)
	{
		this.cgstAmount = cgstAmount;
	}

	public void setSgstAmount(BigDecimal sgstAmount)
	{
		this.sgstAmount = sgstAmount;
	}

	public void setIgstAmount(BigDecimal igstAmount)
	{
		this.igstAmount = igstAmount;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Any object is accepted; getItemCode later calls its toString, so an object without its own
	 * toString shows up as its class name and hash code.
	 */
	public void setItemCode(Object itemCode)
	{
		this.itemCode = itemCode;
	}

	public void setUnit(String unit)
	{
		this.unit = unit;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setOrderId(long orderId)
	{
		this.orderId = orderId;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setFreight(BigDecimal freight)
	{
		this.freight = freight;
	}

	/**
	 * The target of setPieces(BigDecimal) as well, so any change here also applies to quantities
	 * passed in as BigDecimal.
	 */
	public void setPieces(int pieces)
	{
		this.pieces = pieces;
	}

	public void setCessAmount(BigDecimal cessAmount)
	{
		this.cessAmount = cessAmount;
	}

	public void setPackCount(int packCount)
	{
		this.packCount = packCount;
	}

	public void setLineType(String lineType)
	{
		this.lineType = lineType;
	}

	public void setAssessable(BigDecimal assessable)
	{
		this.assessable = assessable;
	}

	/** Cost of the line's stock (sale return from a barcode: the batch cost). */
	private BigDecimal cost;
	private Object d;
	private java.math.BigDecimal j;
	private java.math.BigDecimal f;
	private java.math.BigDecimal g;
	private java.math.BigDecimal h;
	private java.math.BigDecimal c;
	private String e;
	private java.math.BigDecimal a;
	private java.math.BigDecimal k;
	private java.math.BigDecimal i;
	private Object b;
	private java.math.BigDecimal A;
	private java.math.BigDecimal B;
	private Object C;
	private java.math.BigDecimal D;
	private long H;
	private Object I;
	private java.math.BigDecimal J;
	private java.math.BigDecimal L;
	private java.math.BigDecimal M;
	private java.math.BigDecimal O;
	private Object P;
	private Object ac_;
	private Object l;
	private java.math.BigDecimal n;
	private int o;
	private int s;
	private Object u;
	private Object w;
	private java.math.BigDecimal y;

	public BigDecimal getCost()
	{
		return cost;
	}

	public void setCost(BigDecimal cost)
	{
		this.cost = cost;
	}

	public void setTaxValue(BigDecimal taxValue)
	{
		this.taxValue = taxValue;
	}

	public void setUnitId(long unitId)
	{
		this.unitId = unitId;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setTax(BigDecimal tax)
	{
		this.tax = tax;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	/**
	 * A null literal passed to setUnitName resolves to this String overload, because String is
	 * more specific than Object.
	 */
	public void setUnitName(String unitName)
	{
		this.unitName = unitName;
	}

	/** Unit names read from untyped lines are stored as their text. */
	public void setUnitName(Object unitName)
	{
		// Traced: an Integer 7 is stored as "7", a String unchanged, and null as null, so
		// getUnitName always returns text or null.
		this.unitName = unitName == null ? null : unitName.toString();
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setBillingRate(BigDecimal billingRate)
	{
		this.billingRate = billingRate;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setStoreId(long storeId)
	{
		this.storeId = storeId;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public void setPrice(BigDecimal price)
	{
		this.price = price;
	}

	public void setExtraCharge(BigDecimal extraCharge)
	{
		this.extraCharge = extraCharge;
	}

	public void setNetAmount(BigDecimal netAmount)
	{
		this.netAmount = netAmount;
	}

	public void setTaxCategory(Object taxCategory)
	{
		this.taxCategory = taxCategory;
	}

	public void setCurrencySymbol(String currencySymbol)
	{
		this.currencySymbol = currencySymbol;
	}

	public void setCurrencyId(long currencyId)
	{
		this.currencyId = currencyId;
	}

	public void setTaxPercent(Object taxPercent)
	{
		this.taxPercent = taxPercent;
	}

	public void setTaxSlab(Object taxSlab)
	{
		this.taxSlab = taxSlab;
	}

	public void setCessPercent(Object cessPercent)
	{
		this.cessPercent = cessPercent;
	}

	public void setBarcode(String barcode)
	{
		this.barcode = barcode;
	}

	public void setTax1Amount(BigDecimal tax1Amount)
	{
		this.tax1Amount = tax1Amount;
	}

	public void setPacks(long packs)
	{
		this.packs = packs;
	}

	public void setTotalAmount(BigDecimal totalAmount)
	{
		this.totalAmount = totalAmount;
	}

	public void setMrp(BigDecimal mrp)
	{
		this.mrp = mrp;
	}

	public void setTax1Id(long tax1Id)
	{
		this.tax1Id = tax1Id;
	}

	public void setTax1Code(long tax1Code)
	{
		this.tax1Code = tax1Code;
	}

	public void setTax1Name(String tax1Name)
	{
		this.tax1Name = tax1Name;
	}

	public void setTax2Amount(BigDecimal tax2Amount)
	{
		this.tax2Amount = tax2Amount;
	}

	public void setTax2Id(long tax2Id)
	{
		this.tax2Id = tax2Id;
	}

	public void setTax2Code(long tax2Code)
	{
		this.tax2Code = tax2Code;
	}

	public void setTax2Name(String tax2Name)
	{
		this.tax2Name = tax2Name;
	}

	public void setOriginalAmount(BigDecimal originalAmount)
	{
		this.originalAmount = originalAmount;
	}

	public void setShelfId(long shelfId)
	{
		this.shelfId = shelfId;
	}

	public void setImagePath(String imagePath)
	{
		this.imagePath = imagePath;
	}

	/**
	 * Stores the caller's Vector by reference; later changes to that Vector show up through
	 * getSubItems.
	 */
	public void setSubItems(Vector subItems)
	{
		this.subItems = subItems;
	}

	public void setHsnCode(Object hsnCode)
	{
		this.hsnCode = hsnCode;
	}

	/**
	 * A BigDecimal rate kept apart from taxPercent and taxSlab (both Object) and from tax1Rate and
	 * tax2Rate; none is derived from another.
	 */
	public void setTaxRate(BigDecimal taxRate)
	{
		this.taxRate = taxRate;
	}

	public void setBatchNumber(String batchNumber)
	{
		this.batchNumber = batchNumber;
	}

	public String getBatchNumber()
	{
		return batchNumber;
	}

	public void setAttributes(Vector attributes)
	{
		this.attributes = attributes;
	}

	public void setTax1Mode(String tax1Mode)
	{
		this.tax1Mode = tax1Mode;
	}

	public void setTax2Mode(String tax2Mode)
	{
		this.tax2Mode = tax2Mode;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setMeasure(Object measure)
	{
		this.measure = measure;
	}

	public void setBatchId(long batchId)
	{
		this.batchId = batchId;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setCategory(Object category)
	{
		this.category = category;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public void setValue(BigDecimal value)
	{
		this.value = value;
	}

	public void setGrossAmount(BigDecimal grossAmount)
	{
		this.grossAmount = grossAmount;
	}

	public void setDiscountLabel(String discountLabel)
	{
		this.discountLabel = discountLabel;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public void setReason(Object reason)
	{
		this.reason = reason;
	}

	public void setTax1Rate(BigDecimal tax1Rate)
	{
		this.tax1Rate = tax1Rate;
	}

	public void setTax2Rate(BigDecimal tax2Rate)
	{
		this.tax2Rate = tax2Rate;
	}

	public void setVoucherId(Long voucherId)
	{
		this.voucherId = voucherId;
	}

	/**
	 * Writes qty only; getQuantity reads the separate quantity field and is unaffected.
	 */
	public void setQty(BigDecimal qty)
	{
		this.qty = qty;
	}

	public void setConItemId(long conItemId)
	{
		this.conItemId = conItemId;
	}

	public void setDebit(BigDecimal debit)
	{
		this.debit = debit;
	}

	public void setCredit(BigDecimal credit)
	{
		this.credit = credit;
	}

	public void setAccountName(Object accountName)
	{
		this.accountName = accountName;
	}

	public void setChequeNo(String chequeNo)
	{
		this.chequeNo = chequeNo;
	}

	public void setReferenceNo(Object referenceNo)
	{
		this.referenceNo = referenceNo;
	}

	public void setReferenceDate(Object referenceDate)
	{
		this.referenceDate = referenceDate;
	}

	public void setMessageInTime(Object messageInTime)
	{
		this.messageInTime = messageInTime;
	}

	/**
	 * setDays(long) ends in this method, so both overloads store into the same int field.
	 */
	public void setDays(int days)
	{
		this.days = days;
	}

	/** The days given as a long (a ledger entry's days, AccountStatementPrinter). */
	public void setDays(long days)
	{
		// The cast keeps only the low 32 bits: 30 stays 30, but 4294967301 becomes 5 and
		// 2147483648 becomes -2147483648.
		setDays((int) days);
	}

	public void setDateText(String dateText)
	{
		this.dateText = dateText;
	}

	public void setBranch(Object branch)
	{
		this.branch = branch;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setKind(String kind)
	{
		this.kind = kind;
	}

	public void setSubRemarks(String subRemarks)
	{
		this.subRemarks = subRemarks;
	}

	public void setCharge(BigDecimal charge)
	{
		this.charge = charge;
	}

	public void setTax2(BigDecimal tax2)
	{
		this.tax2 = tax2;
	}

	public void setCreditDebit(Object creditDebit)
	{
		this.creditDebit = creditDebit;
	}

	public void setFlag(boolean flag)
	{
		this.flag = flag;
	}

	public void setOrder(Object order)
	{
		this.order = order;
	}

	public void setEntryKind(String entryKind)
	{
		this.entryKind = entryKind;
	}

	public void setRid(int rid)
	{
		this.rid = rid;
	}

	public void setCatalogId(long catalogId)
	{
		this.catalogId = catalogId;
	}

	/**
	 * Takes a java.sql.Date; a java.util.Date has to be converted first, for example with new
	 * java.sql.Date(d.getTime()).
	 */
	public void setInvoiceDate(java.sql.Date invoiceDate)
	{
		this.invoiceDate = invoiceDate;
	}

	public void setTradeDiscount(Object tradeDiscount)
	{
		this.tradeDiscount = tradeDiscount;
	}

	public void setAdjustmentAmount(BigDecimal adjustmentAmount)
	{
		this.adjustmentAmount = adjustmentAmount;
	}

	public void setMatchItem(Object matchItem)
	{
		this.matchItem = matchItem;
	}

	public void setUnitText(String unitText)
	{
		this.unitText = unitText;
	}

	public void setServiceType(String serviceType)
	{
		this.serviceType = serviceType;
	}

	public void setDebitAmount(BigDecimal debitAmount)
	{
		this.debitAmount = debitAmount;
	}

	public void setCreditAmount(BigDecimal creditAmount)
	{
		this.creditAmount = creditAmount;
	}

	public void setSpecialDiscount(Object specialDiscount)
	{
		this.specialDiscount = specialDiscount;
	}

	public void setExtraDeduction(Object extraDeduction)
	{
		this.extraDeduction = extraDeduction;
	}

	public void setPackingCharges(BigDecimal packingCharges)
	{
		this.packingCharges = packingCharges;
	}

	public void setCaseText(String caseText)
	{
		this.caseText = caseText;
	}

	public void setDeduction(Object deduction)
	{
		this.deduction = deduction;
	}

	/**
	 * Stores the TaxDetail object apart from tax1, tax2, the taxAmount fields and taxId; none of
	 * those is filled from it.
	 */
	public void setTaxDetail(TaxDetail taxDetail)
	{
		this.taxDetail = taxDetail;
	}

	public void setOtherChargesText(String otherChargesText)
	{
		this.otherChargesText = otherChargesText;
	}

	public void setTax1(BigDecimal tax1)
	{
		this.tax1 = tax1;
	}

	public void setDocNo(long docNo)
	{
		this.docNo = docNo;
	}

	public void setSourceRef(Object sourceRef)
	{
		this.sourceRef = sourceRef;
	}

	public void setOwnerId(long ownerId)
	{
		this.ownerId = ownerId;
	}

	public void setDocumentLabel(Object documentLabel)
	{
		this.documentLabel = documentLabel;
	}

	public void setRoundOff(java.math.BigDecimal roundOff)
	{
		this.roundOff = roundOff;
	}

	public void setTypeName(Object typeName)
	{
		this.typeName = typeName;
	}

	public void setSeries(Object series)
	{
		this.series = series;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setOtherTax(Object otherTax)
	{
		this.otherTax = otherTax;
	}

	public void setScheme(BigDecimal scheme)
	{
		this.scheme = scheme;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setAgentName(String agentName)
	{
		this.agentName = agentName;
	}

	/**
	 * integratedTax, igst and igstAmount are three separate fields; setting one leaves the other
	 * two unchanged.
	 */
	public void setIntegratedTax(BigDecimal integratedTax)
	{
		this.integratedTax = integratedTax;
	}

	public void setCentralTax(BigDecimal centralTax)
	{
		this.centralTax = centralTax;
	}

	public void setVoucherTypeName(Object voucherTypeName)
	{
		this.voucherTypeName = voucherTypeName;
	}

	public void setStyleName(Object styleName)
	{
		this.styleName = styleName;
	}

	public void setItemType(Object itemType)
	{
		this.itemType = itemType;
	}

	public void setEffectiveRate(BigDecimal effectiveRate)
	{
		this.effectiveRate = effectiveRate;
	}

	/**
	 * printRequest and directPrintRequest are separate primitive flags that default to false, each
	 * set only by its own setter.
	 */
	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setDirectPrintRequest(boolean directPrintRequest)
	{
		this.directPrintRequest = directPrintRequest;
	}

	public void setCgstId(long cgstId)
	{
		this.cgstId = cgstId;
	}

	public void setIgstId(long igstId)
	{
		this.igstId = igstId;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	public void setBilledTotal(BigDecimal billedTotal)
	{
		this.billedTotal = billedTotal;
	}

	public void setMatterId(long matterId)
	{
		this.matterId = matterId;
	}

	public void setActivityId(long activityId)
	{
		this.activityId = activityId;
	}

	public void setEntryTypeId(long entryTypeId)
	{
		this.entryTypeId = entryTypeId;
	}

	public void setWorkDate(Object workDate)
	{
		this.workDate = workDate;
	}

	public void setUser(String user)
	{
		this.user = user;
	}

	public void setStandardRate(Object standardRate)
	{
		this.standardRate = standardRate;
	}

	public void setBatch(long batch)
	{
		this.batch = batch;
	}

	public void setMfgDate(java.sql.Date mfgDate)
	{
		this.mfgDate = mfgDate;
	}

	public void setExpiryDate(java.sql.Date expiryDate)
	{
		this.expiryDate = expiryDate;
	}

	public void setCollectionBoy(Object collectionBoy)
	{
		this.collectionBoy = collectionBoy;
	}

	public void setBookId(long bookId)
	{
		this.bookId = bookId;
	}

	public void setDiscountId(long discountId)
	{
		this.discountId = discountId;
	}

	public void setTaxId(long taxId)
	{
		this.taxId = taxId;
	}

	public void setTill(Object till)
	{
		this.till = till;
	}

	public void setThrough(Object through)
	{
		this.through = through;
	}

	public void setVariantId(long variantId)
	{
		this.variantId = variantId;
	}

	public void setExtraDiscountId(long extraDiscountId)
	{
		this.extraDiscountId = extraDiscountId;
	}

	public void setDetails(Object details)
	{
		this.details = details;
	}

	public void setPartyName(String partyName)
	{
		this.partyName = partyName;
	}

	public void setTotalTax(BigDecimal totalTax)
	{
		this.totalTax = totalTax;
	}

	public void setTaxableAmount(BigDecimal taxableAmount)
	{
		this.taxableAmount = taxableAmount;
	}

	public void setProductCode(long productCode)
	{
		this.productCode = productCode;
	}

	public void setSchemeId(int schemeId)
	{
		this.schemeId = schemeId;
	}

	public void setExtraSchemeId(int extraSchemeId)
	{
		this.extraSchemeId = extraSchemeId;
	}

	public void setVariant(long variant)
	{
		this.variant = variant;
	}

	public void setRateUnit(String rateUnit)
	{
		this.rateUnit = rateUnit;
	}

	public void setParentId(int parentId)
	{
		this.parentId = parentId;
	}

	public void setSize(String size)
	{
		this.size = size;
	}

	public void setBilledQuantity(BigDecimal billedQuantity)
	{
		this.billedQuantity = billedQuantity;
	}

	public void setBaseItemId(int baseItemId)
	{
		this.baseItemId = baseItemId;
	}

	public void setDetail(String detail)
	{
		this.detail = detail;
	}

	public void setMasterId(int masterId)
	{
		this.masterId = masterId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setExtraLedgerId(int extraLedgerId)
	{
		this.extraLedgerId = extraLedgerId;
	}

	public void setDuration(BigDecimal duration)
	{
		this.duration = duration;
	}

	public void setPartyInfo(String partyInfo)
	{
		this.partyInfo = partyInfo;
	}

	public void setFullDescription(String fullDescription)
	{
		this.fullDescription = fullDescription;
	}

	/**
	 * Sets altQty only; altQuantity, set by setAltQuantity, stays as it was.
	 */
	public void setAltQty(BigDecimal altQty)
	{
		this.altQty = altQty;
	}

	public void setAltQuantity(BigDecimal altQuantity)
	{
		this.altQuantity = altQuantity;
	}

	/**
	 * cgstSgst is one combined amount, separate from cgstAmount and sgstAmount, which
	 * setCgstAmount and setSgstAmount fill.
	 */
	public void setCgstSgst(BigDecimal cgstSgst)
	{
		this.cgstSgst = cgstSgst;
	}

	public void setIgst(BigDecimal igst)
	{
		this.igst = igst;
	}

	public void setGst(Object gst)
	{
		this.gst = gst;
	}

	public void setGrandTotal(BigDecimal grandTotal)
	{
		this.grandTotal = grandTotal;
	}

	public void setCess(BigDecimal cess)
	{
		this.cess = cess;
	}

	public void setAgentId(long agentId)
	{
		this.agentId = agentId;
	}

	public void setMatterCodes(String matterCodes)
	{
		this.matterCodes = matterCodes;
	}

	public String getVoucherNo()
	{
		return voucherNo;
	}

	public void setVoucherNo(String voucherNo)
	{
		this.voucherNo = voucherNo;
	}

	public String getItemDescription()
	{
		return itemDescription;
	}

	public void setItemDescription(String itemDescription)
	{
		this.itemDescription = itemDescription;
	}

	public String getReferenceText()
	{
		return referenceText;
	}

	public void setReferenceText(String referenceText)
	{
		this.referenceText = referenceText;
	}

	public String getStateName()
	{
		return stateName;
	}

	public void setStateName(String stateName)
	{
		this.stateName = stateName;
	}

	/** The pieces as a quantity (004 purchase order conversion); the whole part is kept. */
	public void setPieces(java.math.BigDecimal pieces)
	{
		// Traced: null gives 0, 2.9 gives 2 and -2.9 gives -2, because intValue drops the
		// fraction; values beyond the int range lose their high-order bits. A null literal passed
		// to setPieces resolves here, since the int overload cannot take null.
		setPieces(pieces == null ? 0 : pieces.intValue());
	}

	/** The line's actual quantity (039 StockReportPrinter2's summary reads it; 004's purchase order list sets it). */
	public void setActualQuantity(BigDecimal actualQuantity)
	{
		// actualQuantity is one of several quantity fields (billedQuantity, receivedQuantity,
		// stockQuantity, enteredQty); each is set only by its own setter.
		this.actualQuantity = actualQuantity;
	}

	/** The HSN code id of the line (a journal invoice row's HSN, which the journal print labels). */
	public void setHsnId(int hsnId)
	{
		// An int id kept apart from hsnCode, which is stored as an Object; setting one does not
		// fill the other.
		this.hsnId = hsnId;
	}

	/** The line's amount before tax (the journal print's totals read it). */
	public void setBaseAmount(BigDecimal baseAmount)
	{
		// Kept apart from amount, assessable and taxableAmount; nothing here computes one from
		// another.
		this.baseAmount = baseAmount;
	}
}
