/*
 * Holds one movement row: date, bill number, name, purchase and sale quantities, rate, remarks and
 * balance amount, all read-only, so the values come as received.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** One purchase/sale movement of a purchase-stock statement. */
public class StockMovement implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A double, unlike the BigDecimal quantities and rate, so it is subject to floating-point
     * rounding and exact equality checks against computed sums can fail.
     */
    private double balanceAmount;
    private String billNo;
    private Date date;
    private String name;
    private BigDecimal purchaseQty;
    private BigDecimal rate;
    private String remarks;
    private BigDecimal saleQty;

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public String getBillNo() {
        return billNo;
    }

    public Date getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPurchaseQty() {
        return purchaseQty;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public String getRemarks() {
        return remarks;
    }

    public BigDecimal getSaleQty() {
        return saleQty;
    }
}
