package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** One item line with its HSN code and unit symbol. */
public class ItemLine implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
    private String hsnCode;
    private String itemName;
    private BigDecimal qty;
    private BigDecimal rate;
    private String remarks;
    private String unitSymbol;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getHsnCode() {
        return hsnCode;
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

    public String getUnitSymbol() {
        return unitSymbol;
    }
}
