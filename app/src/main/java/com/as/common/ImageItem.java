/*
 * Holds one item of an image or discount print: amount, quantities, rate, MRP, discount and its
 * type, the item name and the image file name. Only oldName, itemName and carryQty have setters
 * here; the getters return the stored values.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** One item of an image or discount print. */
public class ImageItem implements Serializable {

    /**
     * Fixed at 1L for Java serialization, so adding fields keeps old streams readable.
     */
    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
    /**
     * carryQty is its own field, apart from qty; setting one leaves the other as it was.
     */
    private BigDecimal carryQty;
    private BigDecimal discount;
    private String discountType;
    private String itemName;
    private BigDecimal mrp;
    private String oldName;
    private BigDecimal qty;
    private BigDecimal rate;

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getCarryQty() {
        return carryQty;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getItemName() {
        return itemName;
    }

    public BigDecimal getMrp() {
        return mrp;
    }

    public String getOldName() {
        return oldName;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public BigDecimal getRate() {
        return rate;
    }

    /** The image's file name, printed as the name in "WITH_C_QTY" mode (com.as.report.ReportBuilder). */
    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setCarryQty(BigDecimal carryQty) {
        this.carryQty = carryQty;
    }
}
