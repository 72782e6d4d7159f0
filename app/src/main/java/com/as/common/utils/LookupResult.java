package com.as.common.utils;

import com.as.common.messages.BarCodeConfigMessage;
import com.as.common.messages.NamedEntry;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * What a scanned or typed barcode resolves to (ItemLookupHelper.parseEntry): the barcode config,
 * the kind ("O" item code, "P" purchase batch, "R" production batch, or the set's voucher type),
 * the item/type/style keys, the batch number, the set record and the quantity and amount to use.
 */
public class LookupResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private BarCodeConfigMessage config;
    private String kind;
    private long itemKey;
    private long categoryId;
    private long styleId;
    private long batchId;
    private BigDecimal amount;
    private BigDecimal qty;
    private int rows;
    private NamedEntry nameRecord;

    public BarCodeConfigMessage getConfig() {
        return config;
    }

    public void setConfig(BarCodeConfigMessage config) {
        this.config = config;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public long getItemKey() {
        return itemKey;
    }

    public void setItemKey(long itemKey) {
        this.itemKey = itemKey;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public NamedEntry getNameRecord() {
        return nameRecord;
    }

    public void setNameRecord(NamedEntry nameRecord) {
        this.nameRecord = nameRecord;
    }

    // Names the sale order window reads (BarcodeInformation there).

    public BarCodeConfigMessage getItemInfo() {
        return config;
    }

    public NamedEntry getBundle() {
        return nameRecord;
    }

    public long getItemId() {
        return itemKey;
    }

    /** Type of the scanned item (the type is the category id). */
    public long getTypeId() {
        return categoryId;
    }

    public long getStockId() {
        return categoryId;
    }

    public BigDecimal getQuantity() {
        return qty;
    }

    public String getPriceMode() {
        return kind;
    }

    public long getBarcodeId() {
        return batchId;
    }

    public BigDecimal getRate() {
        return amount;
    }
}
