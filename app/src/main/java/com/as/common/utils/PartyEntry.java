/*
 * Holds one statement line: party name, invoice, narration, and credit and debit amounts as
 * BigDecimal, exposed through getters only.
 */
package com.as.common.utils;

import java.io.Serializable;
import java.math.BigDecimal;

/** One party line of a debit/credit statement. */
public class PartyEntry implements Serializable {

    /**
     * Fixed stream version; changing it makes entries serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    private BigDecimal credit;
    private BigDecimal debit;
    private String invoice;
    private String name;
    private String narration;

    public BigDecimal getCredit() {
        return credit;
    }

    public BigDecimal getDebit() {
        return debit;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getName() {
        return name;
    }

    public String getNarration() {
        return narration;
    }
}
