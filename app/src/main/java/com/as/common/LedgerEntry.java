/*
 * Holds one row for trial-balance and voucher screens as a serializable bean. Each of the credit
 * and debit columns carries an amount, particulars and up to four group ids. The many other fields
 * hold voucher, stock and party details, filled through setters or by writing the public fields
 * directly. amount, voucherType, date, description, invoiceNo, partyId and reference are public
 * fields that also have accessors, so a direct write and an accessor act on the same storage. The
 * two setDebit overloads write different fields: the BigDecimal one stores the debit amount and
 * the Boolean one stores the debit side.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** One two-sided line of a trial balance: debit group ids, particulars and amount beside the credit ones. */
public class LedgerEntry implements Serializable {

    /**
     * Fixed at 1L so that rows serialized by one side still read on the other; changing it breaks
     * reading any stream written with the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * credit and debit are the column amounts; creditAmount, debitAmount and the other amount
     * fields further down are separate storage, so setting debit never changes getDebitAmount.
     */
    private BigDecimal credit;
    /**
     * The group ids are boxed Longs that start as null, and unboxing a null one into a long at the
     * call site throws NullPointerException.
     */
    private Long creditGroupId1;
    private Long creditGroupId2;
    private Long creditGroupId3;
    private Long creditGroupId4;
    private String creditParticulars;
    private BigDecimal debit;
    private Long debitGroupId1;
    private Long debitGroupId2;
    private Long debitGroupId3;
    private Long debitGroupId4;
    private String debitParticulars;
    /**
     * single and selected are primitive booleans and therefore start as false.
     */
    private boolean single;
    private java.math.BigDecimal balance;
    /**
     * packs is an int and pcs is a long; both read as 0 when unset.
     */
    private int packs;
    private java.math.BigDecimal outQuantity;
    /**
     * ledgerId, accountId, parentId, adjustmentLedgerId and advanceLedgerId are primitive longs,
     * so an unset id reads as 0, the same as a stored id of 0.
     */
    private long ledgerId;
    private Object groupId;
    private String name;
    private Object taxNumber;
    private Object openingDate;
    private Object creationDate;
    private int category;
    private String ledgerType;
    private Object state;
    /**
     * A java.sql.Date, so the setter accepts only SQL dates.
     */
    private java.sql.Date fy_from_date;
    private long id;
    private long accountId;
    /**
     * Public and also reached through setAmount and getAmount, so a direct assignment to this
     * field is exactly what getAmount returns afterwards.
     */
    public java.math.BigDecimal amount;
    private String narration;
    private long parentId;
    private String remarks;
    private String chequeNo;
    private String accountType;
    private String drCr;
    private long adjustmentLedgerId;
    private long advanceLedgerId;
    /**
     * Public and typed Object: setVoucherType accepts any value and getVoucherType hands it back
     * unchanged.
     */
    public Object voucherType;
    private long pcs;
    private Object styleName;
    /**
     * inQty and outQty are kept apart from inQuantity and outQuantity, and each pair has its own
     * accessors, so a caller must read back the pair it wrote.
     */
    private java.math.BigDecimal inQty;
    private java.math.BigDecimal outQty;
    private String billNo;
    private long itemId;
    private long typeId;
    private long styleId;
    private Object articleName;
    private Object invNo;
    private java.math.BigDecimal rate;
    private boolean selected;
    private java.math.BigDecimal allowance;
    private Object artNo;
    private Object articleNo;
    private Object batchNo;
    private String challanNo;
    private java.math.BigDecimal collectedAmount;
    private Object contactInfo;
    /**
     * Public, so callers can assign the date directly; setDate and getDate work on this same
     * field.
     */
    public java.sql.Date date;
    public String description;
    private String failMessage;
    private Object fromNo;
    private java.math.BigDecimal inQuantity;
    /**
     * invoiceNo and partyId are public and have getters but no setters, so callers assign them
     * directly.
     */
    public String invoiceNo;
    private Object ledgerName;
    private Object lotNo;
    private String oldName;
    public long partyId;
    private Object primaryRefId;
    private Object processId;
    /**
     * Public and also reached through setReference and getReference; it is separate from
     * referenceNo, which is declared further down.
     */
    public String reference;
    private java.math.BigDecimal returnQuantity;
    private Object secondaryRefId;
    private long sequenceNo;
    private Object sizeId;
    private Object toNo;
    private Object transactionId;
    private Object typeName;
    private Object unit;
    /**
     * Written by setQuantity and read by getQuantity; it is separate from outQuantity, inQuantity
     * and the other quantity fields.
     */
    private java.math.BigDecimal quantity;

    public BigDecimal getCredit() {
        return credit;
    }

    public Long getCreditGroupId1() {
        return creditGroupId1;
    }

    public Long getCreditGroupId2() {
        return creditGroupId2;
    }

    public Long getCreditGroupId3() {
        return creditGroupId3;
    }

    public Long getCreditGroupId4() {
        return creditGroupId4;
    }

    public String getCreditParticulars() {
        return creditParticulars;
    }

    public BigDecimal getDebit() {
        return debit;
    }

    public Long getDebitGroupId1() {
        return debitGroupId1;
    }

    public Long getDebitGroupId2() {
        return debitGroupId2;
    }

    public Long getDebitGroupId3() {
        return debitGroupId3;
    }

    public Long getDebitGroupId4() {
        return debitGroupId4;
    }

    public String getDebitParticulars() {
        return debitParticulars;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setBalance(java.math.BigDecimal balance) {
        this.balance = balance;
    }

    public void setPacks(int packs) {
        this.packs = packs;
    }

    public void setOutQuantity(java.math.BigDecimal outQuantity) {
        this.outQuantity = outQuantity;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTaxNumber(Object taxNumber) {
        this.taxNumber = taxNumber;
    }

    public void setOpeningDate(Object openingDate) {
        this.openingDate = openingDate;
    }

    public void setCreationDate(Object creationDate) {
        this.creationDate = creationDate;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setLedgerType(String ledgerType) {
        this.ledgerType = ledgerType;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public void setFy_from_date(java.sql.Date fy_from_date) {
        this.fy_from_date = fy_from_date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    /**
     * Stores the value as given, null included, with no rounding or change of scale applied.
     */
    public void setAmount(java.math.BigDecimal amount) {
        this.amount = amount;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    /**
     * Sets the debit column amount that getDebit returns; the Boolean overload below writes
     * debitSide instead and leaves this amount unchanged.
     */
    public void setDebit(BigDecimal debit) {
        this.debit = debit;
    }

    /** Side of a voucher entry (PurchaseTopComponent's TDS entry is a debit). */
    private Boolean debitSide;

    /**
     * Overload resolution picks this method for a Boolean or an autoboxed boolean argument and the
     * one above for a BigDecimal. A bare null literal matches both and does not compile, so a null
     * must be cast to the intended type.
     */
    public void setDebit(Boolean debitSide) {
        this.debitSide = debitSide;
    }

    /**
     * Returns null until setDebit(Boolean) has been called, and unboxing that null into a boolean
     * throws NullPointerException.
     */
    public Boolean getDebitSide() {
        return debitSide;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setDrCr(String drCr) {
        this.drCr = drCr;
    }

    public void setAdjustmentLedgerId(long adjustmentLedgerId) {
        this.adjustmentLedgerId = adjustmentLedgerId;
    }

    public void setAdvanceLedgerId(long advanceLedgerId) {
        this.advanceLedgerId = advanceLedgerId;
    }

    public void setVoucherType(Object voucherType) {
        this.voucherType = voucherType;
    }

    public void setPcs(long pcs) {
        this.pcs = pcs;
    }

    public void setStyleName(Object styleName) {
        this.styleName = styleName;
    }

    public void setInQty(java.math.BigDecimal inQty) {
        this.inQty = inQty;
    }

    public void setOutQty(java.math.BigDecimal outQty) {
        this.outQty = outQty;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public void setArticleName(Object articleName) {
        this.articleName = articleName;
    }

    public void setInvNo(Object invNo) {
        this.invNo = invNo;
    }

    public void setRate(java.math.BigDecimal rate) {
        this.rate = rate;
    }

    public long getAccountId() {
        return accountId;
    }

    public java.math.BigDecimal getAmount() {
        return amount;
    }

    public java.math.BigDecimal getBalance() {
        return balance;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public String getDrCr() {
        return drCr;
    }

    public long getId() {
        return id;
    }

    public java.math.BigDecimal getInQty() {
        return inQty;
    }

    public Object getInvNo() {
        return invNo;
    }

    public long getItemId() {
        return itemId;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getName() {
        return name;
    }

    public String getNarration() {
        return narration;
    }

    public java.math.BigDecimal getOutQty() {
        return outQty;
    }

    public java.math.BigDecimal getOutQuantity() {
        return outQuantity;
    }

    public int getPacks() {
        return packs;
    }

    public long getPcs() {
        return pcs;
    }

    public java.math.BigDecimal getRate() {
        return rate;
    }

    public String getRemarks() {
        return remarks;
    }

    public long getStyleId() {
        return styleId;
    }

    public long getTypeId() {
        return typeId;
    }

    public Object getVoucherType() {
        return voucherType;
    }

    public boolean isSelected() {
        return selected;
    }

    public java.math.BigDecimal getAllowance() {
        return allowance;
    }

    public Object getArtNo() {
        return artNo;
    }

    public Object getArticleNo() {
        return articleNo;
    }

    public Object getBatchNo() {
        return batchNo;
    }

    public String getChallanNo() {
        return challanNo;
    }

    public java.math.BigDecimal getCollectedAmount() {
        return collectedAmount;
    }

    public Object getContactInfo() {
        return contactInfo;
    }

    public java.sql.Date getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getFailMessage() {
        return failMessage;
    }

    public Object getFromNo() {
        return fromNo;
    }

    public java.math.BigDecimal getInQuantity() {
        return inQuantity;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public Object getLedgerName() {
        return ledgerName;
    }

    public Object getLotNo() {
        return lotNo;
    }

    public String getOldName() {
        return oldName;
    }

    public long getPartyId() {
        return partyId;
    }

    public Object getPrimaryRefId() {
        return primaryRefId;
    }

    public Object getProcessId() {
        return processId;
    }

    public String getReference() {
        return reference;
    }

    public java.math.BigDecimal getReturnQuantity() {
        return returnQuantity;
    }

    public Object getSecondaryRefId() {
        return secondaryRefId;
    }

    public long getSequenceNo() {
        return sequenceNo;
    }

    public Object getSizeId() {
        return sizeId;
    }

    public Object getToNo() {
        return toNo;
    }

    public Object getTransactionId() {
        return transactionId;
    }

    public Object getTypeName() {
        return typeName;
    }

    public Object getUnit() {
        return unit;
    }

    public void setInQuantity(java.math.BigDecimal inQuantity) {
        this.inQuantity = inQuantity;
    }

    public void setAllowance(java.math.BigDecimal allowance) {
        this.allowance = allowance;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setLotNo(Object lotNo) {
        this.lotNo = lotNo;
    }

    public void setDate(java.sql.Date date) {
        this.date = date;
    }

    public void setReturnQuantity(java.math.BigDecimal returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    public void setFromNo(Object fromNo) {
        this.fromNo = fromNo;
    }

    public void setToNo(Object toNo) {
        this.toNo = toNo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setQuantity(java.math.BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setTypeName(Object typeName) {
        this.typeName = typeName;
    }

    public void setPrimaryRefId(Object primaryRefId) {
        this.primaryRefId = primaryRefId;
    }

    public void setSecondaryRefId(Object secondaryRefId) {
        this.secondaryRefId = secondaryRefId;
    }

    public void setLedgerName(Object ledgerName) {
        this.ledgerName = ledgerName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    // Read and set directly by the entry windows (advance/adjustment rows of an invoice).
    public String type;
    /**
     * targetId, sourceId and sequence are primitive longs, so they read as 0 in any row where an
     * entry window never assigns them.
     */
    public long targetId;
    public long sourceId;
    public String code;
    /**
     * partyName is a separate field from name; setName leaves this field unchanged.
     */
    public String partyName;
    public long sequence;
    // Read directly by VoucherTableModel: id of a sale ("S") / other voucher, voucher prefix, reference no of "P"/"J" vouchers.
    public long salesId;
    public long entryId;
    public String prefix;
    /**
     * Separate from the reference field, so writing one leaves the other unchanged.
     */
    public String referenceNo;

    /**
     * The closing, credit, debit, opening and total amounts each have a getter and a setter
     * (taking a0) further down, and each reads as null until it is set.
     */
    private java.math.BigDecimal closingAmount;

    public java.math.BigDecimal getClosingAmount() {
        return closingAmount;
    }
    private java.math.BigDecimal creditAmount;

    public java.math.BigDecimal getCreditAmount() {
        return creditAmount;
    }
    private java.math.BigDecimal debitAmount;

    public java.math.BigDecimal getDebitAmount() {
        return debitAmount;
    }
    private String key;

    public String getKey() {
        return key;
    }
    private java.math.BigDecimal openingAmount;

    public java.math.BigDecimal getOpeningAmount() {
        return openingAmount;
    }
    private java.math.BigDecimal openingQuantity;

    public java.math.BigDecimal getOpeningQuantity() {
        return openingQuantity;
    }
    /**
     * Written by setPriorQuantity and kept apart from openingQuantity, which has no setter in this
     * class.
     */
    private java.math.BigDecimal priorQuantity;

    public java.math.BigDecimal getPriorQuantity() {
        return priorQuantity;
    }

    public java.math.BigDecimal getQuantity() {
        return quantity;
    }
    private String subKey;

    public String getSubKey() {
        return subKey;
    }
    private java.math.BigDecimal totalAmount;

    public java.math.BigDecimal getTotalAmount() {
        return totalAmount;
    }


    /**
     * Stores the value as is, with no scale applied: 10.5 and 10.50 remain distinct BigDecimals,
     * and equals treats them as different.
     */
    public void setClosingAmount(BigDecimal a0) {
        this.closingAmount = a0;
    }

    public void setCreditAmount(BigDecimal a0) {
        this.creditAmount = a0;
    }

    public void setDebitAmount(BigDecimal a0) {
        this.debitAmount = a0;
    }

    public void setOpeningAmount(BigDecimal a0) {
        this.openingAmount = a0;
    }

    public void setTotalAmount(BigDecimal a0) {
        this.totalAmount = a0;
    }


    /**
     * Stores the value unchanged, null included.
     */
    public void setPriorQuantity(BigDecimal a0) {
        this.priorQuantity = a0;
    }

    private String batchDescription;

    public void setBatchDescription(String a0) {
        this.batchDescription = a0;
    }
    private String displayBatchNo;

    public void setDisplayBatchNo(String a0) {
        this.displayBatchNo = a0;
    }
    private String sizeName;

    public void setSizeName(String a0) {
        this.sizeName = a0;
    }
}
