/*
 * Holds one sale line's item, quantity, rate, tax, discount and amount details as a Serializable
 * bean. Each accessor reads or writes a single field with no computation, so no total, tax or net
 * figure is derived here. Similar-named fields such as qty and quantity, or remarks and remark,
 * are separate storage, and setting one never changes the other. Some fields have only setters and
 * others only getters, so what a caller can read back depends on which accessor exists.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** One item line of a sale. */
public class SaleLine implements Serializable {

    /**
     * Changing this number breaks reading back any SaleLine serialized before the change, because
     * Java serialization compares it on load.
     */
    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
    private BigDecimal discount;
    private String itemName;
    private BigDecimal qty;
    private BigDecimal rate;
    private String remarks;
    private long itemId;
    private long productId;
    private java.math.BigDecimal quantity;
    /**
     * The Object-typed fields (tax ledger ids and rates, item code, group name, pack text) accept
     * any value. Serializing the line throws NotSerializableException if one of them holds a value
     * that is not Serializable.
     */
    private Object tax1LedgerId;
    private Object tax1Rate;
    private Object tax2LedgerId;
    private Object tax2Rate;
    private long sizeId;
    private long extraChargeId;
    private Object itemCode;
    private java.math.BigDecimal tax1Amount;
    private java.math.BigDecimal tax2Amount;
    private java.math.BigDecimal total;
    private java.math.BigDecimal factor;
    private Object groupName;
    private java.math.BigDecimal partyRate;
    private String unitName;
    private java.math.BigDecimal primeQuantity;
    private java.math.BigDecimal altQuantity;
    private java.math.BigDecimal freight;
    private java.math.BigDecimal netAmount;
    private String remark;
    private Object packText;
    private String description;
    /**
     * entryDate, exciseAccountId, exciseableAmount, lineAmount, packQuantity, price and totalValue
     * have getters but no setter here, so on a line built through this class they read null or 0.
     */
    private String entryDate;
    private long exciseAccountId;
    private java.math.BigDecimal exciseableAmount;
    private java.math.BigDecimal lineAmount;
    private long lotNo;
    private java.math.BigDecimal packQuantity;
    /**
     * packs is the only field with a non-null start: getPacks returns BigDecimal.ZERO on a fresh
     * line, while the other BigDecimal getters return null.
     */
    private java.math.BigDecimal packs = java.math.BigDecimal.ZERO;
    private java.math.BigDecimal price;
    /**
     * Raw Vector with no setter here; getSubItems returns the stored list itself, null on a fresh
     * line, and its elements must be Serializable for the line to serialize.
     */
    private java.util.Vector subItems;
    private long tax1Id;
    private long tax2Id;
    private java.math.BigDecimal taxableAmount;
    private java.math.BigDecimal totalValue;
    private long transporterId;
    private long unitId;

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public String getItemName() {
        return itemName;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * quantity is separate from qty: setQuantity leaves getQty unchanged, so a caller reading
     * getQty after only calling setQuantity gets null.
     */
    public void setQuantity(java.math.BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setTax1LedgerId(Object tax1LedgerId) {
        this.tax1LedgerId = tax1LedgerId;
    }

    public void setTax1Rate(Object tax1Rate) {
        this.tax1Rate = tax1Rate;
    }

    public void setTax2LedgerId(Object tax2LedgerId) {
        this.tax2LedgerId = tax2LedgerId;
    }

    public void setTax2Rate(Object tax2Rate) {
        this.tax2Rate = tax2Rate;
    }

    /**
     * sizeId and extraChargeId, like factor, groupName, partyRate, unitName, packText, voucherId,
     * conItemId and entryType, can be set but have no getter here; their values stay only in the
     * object and its serialized form.
     */
    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }

    public void setExtraChargeId(long extraChargeId) {
        this.extraChargeId = extraChargeId;
    }

    public void setItemCode(Object itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * Converts whatever was stored to text: an Integer 42 set through setItemCode comes back as
     * "42", and null stays null rather than becoming "null".
     */
    public String getItemCode() {
        return itemCode == null ? null : itemCode.toString();
    }

    public void setTax1Amount(java.math.BigDecimal tax1Amount) {
        this.tax1Amount = tax1Amount;
    }

    public void setTax2Amount(java.math.BigDecimal tax2Amount) {
        this.tax2Amount = tax2Amount;
    }

    /**
     * Stores the total as given; nothing here checks it against amount, tax1Amount and tax2Amount.
     */
    public void setTotal(java.math.BigDecimal total) {
        this.total = total;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setFactor(java.math.BigDecimal factor) {
        this.factor = factor;
    }

    public void setGroupName(Object groupName) {
        this.groupName = groupName;
    }

    public void setPartyRate(java.math.BigDecimal partyRate) {
        this.partyRate = partyRate;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setPrimeQuantity(java.math.BigDecimal primeQuantity) {
        this.primeQuantity = primeQuantity;
    }

    public void setAltQuantity(java.math.BigDecimal altQuantity) {
        this.altQuantity = altQuantity;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setFreight(java.math.BigDecimal freight) {
        this.freight = freight;
    }

    public void setNetAmount(java.math.BigDecimal netAmount) {
        this.netAmount = netAmount;
    }

    /**
     * remark and remarks are distinct fields; setRemark does not change what getRemarks returns.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPackText(Object packText) {
        this.packText = packText;
    }

    public java.math.BigDecimal getAltQuantity() {
        return altQuantity;
    }

    public java.math.BigDecimal getFreight() {
        return freight;
    }

    public long getItemId() {
        return itemId;
    }

    public java.math.BigDecimal getNetAmount() {
        return netAmount;
    }

    public java.math.BigDecimal getPrimeQuantity() {
        return primeQuantity;
    }

    public long getProductId() {
        return productId;
    }

    public java.math.BigDecimal getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public java.math.BigDecimal getTax1Amount() {
        return tax1Amount;
    }

    public Object getTax1LedgerId() {
        return tax1LedgerId;
    }

    public Object getTax1Rate() {
        return tax1Rate;
    }

    public java.math.BigDecimal getTax2Amount() {
        return tax2Amount;
    }

    public Object getTax2LedgerId() {
        return tax2LedgerId;
    }

    public Object getTax2Rate() {
        return tax2Rate;
    }

    public java.math.BigDecimal getTotal() {
        return total;
    }

    public String getDescription() {
        return description;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public long getExciseAccountId() {
        return exciseAccountId;
    }

    public java.math.BigDecimal getExciseableAmount() {
        return exciseableAmount;
    }

    public java.math.BigDecimal getLineAmount() {
        return lineAmount;
    }

    public long getLotNo() {
        return lotNo;
    }

    public java.math.BigDecimal getPackQuantity() {
        return packQuantity;
    }

    public java.math.BigDecimal getPacks() {
        return packs;
    }

    public java.math.BigDecimal getPrice() {
        return price;
    }

    public java.util.Vector getSubItems() {
        return subItems;
    }

    public long getTax1Id() {
        return tax1Id;
    }

    public long getTax2Id() {
        return tax2Id;
    }

    public java.math.BigDecimal getTaxableAmount() {
        return taxableAmount;
    }

    public java.math.BigDecimal getTotalValue() {
        return totalValue;
    }

    public long getTransporterId() {
        return transporterId;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setLotNo(long lotNo) {
        this.lotNo = lotNo;
    }

    public void setTransporterId(long transporterId) {
        this.transporterId = transporterId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public void setTax1Id(long tax1Id) {
        this.tax1Id = tax1Id;
    }

    public void setTax2Id(long tax2Id) {
        this.tax2Id = tax2Id;
    }

    /**
     * Declared mid-class but still ordinary instance fields, so they are part of the serialized
     * form like the fields above.
     */
    private long voucherId;
    private long conItemId;
    private String entryType;

    public void setVoucherId(long voucherId) {
        this.voucherId = voucherId;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public void setConItemId(long conItemId) {
        this.conItemId = conItemId;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

	public void setTaxableAmount(java.math.BigDecimal taxableAmount)
	{
		this.taxableAmount = taxableAmount;
	}

    private String quantityText;

    /**
     * quantityText is independent of qty and quantity; it is stored as given and not formatted
     * from either.
     */
    public void setQuantityText(String quantityText) {
        this.quantityText = quantityText;
    }

    public String getQuantityText() {
        return quantityText;
    }
}
