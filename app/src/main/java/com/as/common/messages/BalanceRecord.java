/*
 * Holds one BigDecimal amount, replaced by setAmount and read by getAmount, plus an id that getId
 * reads but no method here sets.
 */
package com.as.common.messages;

import java.math.BigDecimal;


/** Production record: a ledger balance of the production module. */
public class BalanceRecord implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.math.BigDecimal amount;

    public java.math.BigDecimal getAmount() {
        return amount;
    }
    private long id;

    public long getId() {
        return id;
    }

    public void setAmount(BigDecimal a0) {
        this.amount = a0;
    }
}
