/*
 * Keeps the amount, quantity and rate of one job entry with its id, each BigDecimal null until
 * set.
 */
package com.as.common;

import java.math.BigDecimal;

/** Production record: a job of a batch. */
public class JobEntry implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.math.BigDecimal amount;

    public java.math.BigDecimal getAmount() {
        return amount;
    }
    private long id;

    public long getId() {
        return id;
    }
    private java.math.BigDecimal quantity;

    public java.math.BigDecimal getQuantity() {
        return quantity;
    }
    private java.math.BigDecimal rate;

    public java.math.BigDecimal getRate() {
        return rate;
    }


    /**
     * setAmount stores its argument as given and does not compute quantity times rate, so quantity
     * 4 and rate 2.50 leave amount unchanged rather than making it 10.00.
     */
    public void setAmount(BigDecimal a0) {
        this.amount = a0;
    }

    public void setQuantity(BigDecimal a0) {
        this.quantity = a0;
    }

    public void setRate(BigDecimal a0) {
        this.rate = a0;
    }
}
