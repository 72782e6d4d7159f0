/*
 * Carries one item line of an invoice or sales register: item, quantity, rate, tax and amount
 * values, along with many ids, display texts and loosely typed Object values. Almost every
 * accessor reads or writes one field directly. The exceptions are that setQuantity and getQuantity
 * share the qty field with setQty and getQty, that getBaseQty falls back to qty when no base
 * quantity is set, and that rate and the return flag start non-null. Setters store what they are
 * given, including null, and getters return the same object without copying it.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** One item line of an invoice register; return lines carry isReturn true. */
public class InvoiceItem implements Serializable {

    /**
     * Java serialization checks this id; keeping it at 1L lets item lines serialized earlier
     * deserialize into this class, while changing it makes them fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String accountName;
    private BigDecimal amount;
    private String bookName;
    private BigDecimal cgstSgst;
    private Date date;
    private String destination;
    private BigDecimal discount;
    private BigDecimal grandTotal;
    private BigDecimal gst;
    private String hsnCode;
    private BigDecimal igst;
    private Date invoiceDate;
    /**
     * A separate String that is not derived from invoiceDate; setting one leaves the other
     * unchanged, so both have to be filled if both are read.
     */
    private String invoiceDt;
    private String invoiceNo;
    private String itemName;
    private String oldName;
    /**
     * A primitive int, so a line whose packs were never set reads 0, never null.
     */
    private int packs;
    /**
     * The only quantity field: setQty and setQuantity both write it, and getQty and getQuantity
     * both read it.
     */
    private BigDecimal qty;
    /** A blank row has rate 0: the printers pad pages with new items (039 InvoicePrinter:296, SaleInvoicePrinter:147), whose rate com.as.report.InvoiceDataSource:58 reads with abs(). */
    private BigDecimal rate = BigDecimal.ZERO;
    private String remarks;
    /**
     * Starts as Boolean.FALSE rather than null, so unboxing isReturn on a freshly built item gives
     * false instead of throwing NullPointerException. No method in this class assigns it, so a
     * true value can only come from outside the class, as by deserialization.
     */
    private Boolean returnLine = Boolean.FALSE;
    private BigDecimal totalAmount;
    private BigDecimal totalTax;
    private String unit;
    private String userName;
    /**
     * A primitive long, so an item whose id was never set reads 0; callers cannot tell "unset"
     * apart from an id of 0.
     */
    private long itemId;
    private int typeId;
    private int styleId;
    /**
     * Typed Object, so it holds whatever the caller passed (a number, text or null) with no
     * conversion; a reader has to cast it or use toString.
     */
    private Object categoryId;
    private java.math.BigDecimal discountRate;
    private String entryType;
    private java.math.BigDecimal discountAmount;
    private Object taxRate;
    private java.math.BigDecimal orderedQty;
    private Object code;
    private Object cases;
    private String groupName;
    private Object itemCode;
    private java.math.BigDecimal taxAmount;
    private java.math.BigDecimal surcharge;
    private java.math.BigDecimal total;
    private Object rateWithTax;
    private Object otherTax;
    private Object vatRate;
    private Object description;
    private Object baseUnit;
    private Object tax1AmountText;
    private Object billId;
    private java.math.BigDecimal price;
    private java.math.BigDecimal taxableAmount;
    private long collectionBoyId;
    /**
     * Boxed Long, unlike the primitive ids around it, so it can hold null and reads null until
     * setCatalogId is called.
     */
    private Long catalogId;
    private long taxId;
    private long taxLedgerId;
    private String taxName;
    private long accountId;
    private java.math.BigDecimal adjustment;
    /**
     * Boxed Long; getAgentId returns null for a line where it was never filled, so unboxing that
     * result can throw NullPointerException.
     */
    private Long agentId;
    private java.math.BigDecimal altQuantity;
    private String amountText;
    private java.math.BigDecimal baseQty;
    private Object batch;
    private String batchNo;
    /**
     * Boxed Long like agentId; getBookId returns null when unset, not 0.
     */
    private Long bookId;
    private java.math.BigDecimal closingAmount;
    private java.math.BigDecimal closingBalance;
    private int descriptorId;
    private int extraTaxId;
    private java.math.BigDecimal extraTaxValue;
    private java.math.BigDecimal freeQuantity;
    private long groupId;
    private Object groupKey;
    private long id;
    private Object name;
    private java.math.BigDecimal netAmount;
    private Object notes;
    private java.math.BigDecimal openingAmount;
    private java.math.BigDecimal openingBalance;
    private Object pieces;
    private long primaryAttribute;
    private long productId;
    private Object remark;
    private java.math.BigDecimal saleAmount;
    private long secondaryAttribute;
    private String sortKey;
    private Object sourceId;
    private Object targetId;
    private java.math.BigDecimal tax1Amount;
    private int tax1Id;
    private java.math.BigDecimal tax2Amount;
    private int tax2Id;
    private java.math.BigDecimal taxValue;
    private String totalQuantityText;
    private String tranRemarks;
    private Object unitId;
    private java.math.BigDecimal unitPrice;
    private Object variant;
    private String tax1Name;
    private String tax2Name;
    private String taxRateText;
    private String typeName;
    private String styleName;
    private String quantityText;
    private String rateText;
    private String tax2AmountText;
    private String netAmountText;

    public String getAccountName() {
        return accountName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getBookName() {
        return bookName;
    }

    public BigDecimal getCgstSgst() {
        return cgstSgst;
    }

    /**
     * Returns the stored mutable Date itself; a caller that changes it changes this item's date.
     */
    public Date getDate() {
        return date;
    }

    public String getDestination() {
        return destination;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public BigDecimal getGrandTotal() {
        return grandTotal;
    }

    public BigDecimal getGst() {
        return gst;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public BigDecimal getIgst() {
        return igst;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceDt() {
        return invoiceDt;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getItemName() {
        return itemName;
    }

    public String getOldName() {
        return oldName;
    }

    public int getPacks() {
        return packs;
    }

    public BigDecimal getQty() {
        return qty;
    }

    /**
     * Returns BigDecimal.ZERO for an item whose rate was never set, but null once setRate(null)
     * has been called, because setRate stores its argument as it is.
     */
    public BigDecimal getRate() {
        return rate;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Returns the boxed flag, which is FALSE unless the field was filled from outside this class;
     * testing it with Boolean.TRUE.equals also works if it were ever null.
     */
    public Boolean isReturn() {
        return returnLine;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public String getUnit() {
        return unit;
    }

    public String getUserName() {
        return userName;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Writes the same field as setQuantity, so whichever of the two runs last decides what getQty
     * and getQuantity return, and what getBaseQty returns while no base quantity is set.
     */
    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    /**
     * Accepts null and replaces the zero default with it, so a caller doing arithmetic on getRate
     * then needs a null check.
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setDiscountRate(java.math.BigDecimal discountRate) {
        this.discountRate = discountRate;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setDiscountAmount(java.math.BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * Takes any object; no numeric check is made, so the stored value may be text, a number or
     * null.
     */
    public void setTaxRate(Object taxRate) {
        this.taxRate = taxRate;
    }

    public void setOrderedQty(java.math.BigDecimal orderedQty) {
        this.orderedQty = orderedQty;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setCases(Object cases) {
        this.cases = cases;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Sets only discount; discountRate and discountAmount are separate fields and keep their own
     * values.
     */
    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    /** The quantity is the line's qty (039 InvoicePrinter.buildLine sets it so, com.as.report.InvoiceDataSource reads "qty"). */
    public void setQuantity(java.math.BigDecimal quantity) {
        // Assigning qty rather than a field of its own means setQty(2) followed by setQuantity(5)
        // leaves both getQty and getQuantity returning 5.
        this.qty = quantity;
    }

    public void setItemCode(Object itemCode) {
        this.itemCode = itemCode;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Fills taxAmount only; totalTax, tax1Amount and tax2Amount are separate fields and are not
     * recomputed from it.
     */
    public void setTaxAmount(java.math.BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setSurcharge(java.math.BigDecimal surcharge) {
        this.surcharge = surcharge;
    }

    /**
     * Sets total, which is a separate field from totalAmount and grandTotal; none of the three is
     * derived from another.
     */
    public void setTotal(java.math.BigDecimal total) {
        this.total = total;
    }

    public void setRateWithTax(Object rateWithTax) {
        this.rateWithTax = rateWithTax;
    }

    public void setOtherTax(Object otherTax) {
        this.otherTax = otherTax;
    }

    public void setVatRate(Object vatRate) {
        this.vatRate = vatRate;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setBaseUnit(Object baseUnit) {
        this.baseUnit = baseUnit;
    }

    public void setTax1AmountText(Object tax1AmountText) {
        this.tax1AmountText = tax1AmountText;
    }

    public void setBillId(Object billId) {
        this.billId = billId;
    }

    /**
     * Stores the given Date reference without copying, so later changes the caller makes to that
     * Date object show up through getInvoiceDate.
     */
    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setPrice(java.math.BigDecimal price) {
        this.price = price;
    }

    public void setTaxableAmount(java.math.BigDecimal taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setCollectionBoyId(long collectionBoyId) {
        this.collectionBoyId = collectionBoyId;
    }

    /**
     * Accepts null, unlike the primitive-id setters such as setTaxId, which always store a number.
     */
    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public void setTaxId(long taxId) {
        this.taxId = taxId;
    }

    public void setTaxLedgerId(long taxLedgerId) {
        this.taxLedgerId = taxLedgerId;
    }

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    /**
     * A primitive long that reads 0 when never set.
     */
    public long getCollectionBoyId() {
        return collectionBoyId;
    }

    public long getItemId() {
        return itemId;
    }

    public java.math.BigDecimal getPrice() {
        return price;
    }

    /**
     * Reads qty, the same field getQty reads, so the two getters always return the same object.
     */
    public java.math.BigDecimal getQuantity() {
        return qty;
    }

    public java.math.BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public long getTaxId() {
        return taxId;
    }

    public java.math.BigDecimal getTaxableAmount() {
        return taxableAmount;
    }

    public long getAccountId() {
        return accountId;
    }

    public java.math.BigDecimal getAdjustment() {
        return adjustment;
    }

    public Long getAgentId() {
        return agentId;
    }

    public java.math.BigDecimal getAltQuantity() {
        return altQuantity;
    }

    public String getAmountText() {
        return amountText;
    }

    /** The quantity in the base unit; a line given none is in its base unit (039 AckPrinter.buildAckLines prints its qty so). */
    public java.math.BigDecimal getBaseQty() {
        // Traced: baseQty null and qty 12 gives 12; baseQty 3 and qty 12 gives 3; both null gives
        // null. The fallback happens on each call and nothing is stored, so a later setQty changes
        // the result while baseQty stays null.
        return baseQty != null ? baseQty : qty;
    }

    public Object getBatch() {
        return batch;
    }

    public String getBatchNo() {
        return batchNo;
    }

    /**
     * Returns null, not 0, when no book id has been filled.
     */
    public Long getBookId() {
        return bookId;
    }

    public java.math.BigDecimal getClosingAmount() {
        return closingAmount;
    }

    public java.math.BigDecimal getClosingBalance() {
        return closingBalance;
    }

    public int getDescriptorId() {
        return descriptorId;
    }

    public int getExtraTaxId() {
        return extraTaxId;
    }

    public java.math.BigDecimal getExtraTaxValue() {
        return extraTaxValue;
    }

    public java.math.BigDecimal getFreeQuantity() {
        return freeQuantity;
    }

    /**
     * Stores the free quantity without adding it to qty; getQty and getBaseQty do not include it.
     */
    public void setFreeQuantity(java.math.BigDecimal freeQuantity) {
        this.freeQuantity = freeQuantity;
    }

    public long getGroupId() {
        return groupId;
    }

    public Object getGroupKey() {
        return groupKey;
    }

    public long getId() {
        return id;
    }

    /**
     * Typed Object, so callers get back whatever was stored and must cast it or convert it to text
     * themselves.
     */
    public Object getName() {
        return name;
    }

    public java.math.BigDecimal getNetAmount() {
        return netAmount;
    }

    public Object getNotes() {
        return notes;
    }

    public java.math.BigDecimal getOpeningAmount() {
        return openingAmount;
    }

    public java.math.BigDecimal getOpeningBalance() {
        return openingBalance;
    }

    public Object getPieces() {
        return pieces;
    }

    public long getPrimaryAttribute() {
        return primaryAttribute;
    }

    public long getProductId() {
        return productId;
    }

    public Object getRemark() {
        return remark;
    }

    public java.math.BigDecimal getSaleAmount() {
        return saleAmount;
    }

    public long getSecondaryAttribute() {
        return secondaryAttribute;
    }

    public String getSortKey() {
        return sortKey;
    }

    public Object getSourceId() {
        return sourceId;
    }

    public Object getTargetId() {
        return targetId;
    }

    public java.math.BigDecimal getTax1Amount() {
        return tax1Amount;
    }

    public int getTax1Id() {
        return tax1Id;
    }

    public java.math.BigDecimal getTax2Amount() {
        return tax2Amount;
    }

    public int getTax2Id() {
        return tax2Id;
    }

    public java.math.BigDecimal getTaxValue() {
        return taxValue;
    }

    public String getTotalQuantityText() {
        return totalQuantityText;
    }

    public String getTranRemarks() {
        return tranRemarks;
    }

    public Object getUnitId() {
        return unitId;
    }

    public java.math.BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public Object getVariant() {
        return variant;
    }

    /**
     * Sets saleAmount alone; amount, netAmount and totalAmount are not touched.
     */
    public void setSaleAmount(java.math.BigDecimal saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setNetAmount(java.math.BigDecimal netAmount) {
        this.netAmount = netAmount;
    }

    /**
     * Opening and closing balances are stored as given; nothing here derives the closing balance
     * from the opening balance and the amounts.
     */
    public void setOpeningBalance(java.math.BigDecimal openingBalance) {
        this.openingBalance = openingBalance;
    }

    public void setClosingBalance(java.math.BigDecimal closingBalance) {
        this.closingBalance = closingBalance;
    }

    public void setAdjustment(java.math.BigDecimal adjustment) {
        this.adjustment = adjustment;
    }

    public void setAltQuantity(java.math.BigDecimal altQuantity) {
        this.altQuantity = altQuantity;
    }

    public void setPieces(Object pieces) {
        this.pieces = pieces;
    }

    public void setPrimaryAttribute(long primaryAttribute) {
        this.primaryAttribute = primaryAttribute;
    }

    public void setSecondaryAttribute(long secondaryAttribute) {
        this.secondaryAttribute = secondaryAttribute;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    /**
     * Writes batchNo; batchNumber and batch are distinct fields, so getBatchNumber does not see
     * this value.
     */
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setNotes(Object notes) {
        this.notes = notes;
    }

    public void setTax1Name(String tax1Name) {
        this.tax1Name = tax1Name;
    }

    public void setTax2Name(String tax2Name) {
        this.tax2Name = tax2Name;
    }

    public void setTaxRateText(String taxRateText) {
        this.taxRateText = taxRateText;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setTotalQuantityText(String totalQuantityText) {
        this.totalQuantityText = totalQuantityText;
    }

    /**
     * Stores display text independently of qty; changing qty afterwards leaves this text as it was
     * set.
     */
    public void setQuantityText(String quantityText) {
        this.quantityText = quantityText;
    }

    /**
     * The text form is kept apart from rate, so the two can disagree if only one of them is
     * updated.
     */
    public void setRateText(String rateText) {
        this.rateText = rateText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public void setTax2AmountText(String tax2AmountText) {
        this.tax2AmountText = tax2AmountText;
    }

    public void setNetAmountText(String netAmountText) {
        this.netAmountText = netAmountText;
    }
    private long altUnitId;
    private long inputTaxId;
    /**
     * The long inputRate and the BigDecimal inputRateValue are separate fields with no conversion
     * between them; each setter updates only its own field.
     */
    private long inputRate;
    private BigDecimal inputRateValue;
    private long outputTaxId;
    private long outputRate;
    private BigDecimal outputRateValue;
    private String batchNumber;

    public long getAltUnitId() {
        return altUnitId;
    }

    public long getInputTaxId() {
        return inputTaxId;
    }

    /**
     * Stores the long form only; setInputRateValue must be called separately for the BigDecimal
     * value.
     */
    public void setInputRate(long inputRate) {
        this.inputRate = inputRate;
    }

    public void setInputRateValue(BigDecimal inputRateValue) {
        this.inputRateValue = inputRateValue;
    }

    public long getOutputTaxId() {
        return outputTaxId;
    }

    /**
     * Stores the long form only; outputRateValue is left as it was.
     */
    public void setOutputRate(long outputRate) {
        this.outputRate = outputRate;
    }

    public void setOutputRateValue(BigDecimal outputRateValue) {
        this.outputRateValue = outputRateValue;
    }

    /**
     * Reads batchNumber, a field apart from batchNo; setBatchNo does not change what this returns.
     */
    public String getBatchNumber() {
        return batchNumber;
    }

    /**
     * Declared after the methods but an ordinary instance field all the same; it is null until
     * setBarcode is called.
     */
    private String barcode;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
