package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** One item of an image or discount print. */
public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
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
}
