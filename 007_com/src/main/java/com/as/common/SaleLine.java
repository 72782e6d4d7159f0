package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** One item line of a sale. */
public class SaleLine implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
    private BigDecimal discount;
    private String itemName;
    private BigDecimal qty;
    private BigDecimal rate;
    private String remarks;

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
}
