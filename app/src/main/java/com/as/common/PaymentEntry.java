/*
 * Holds one payment line as a Serializable object; amount, cheque, invoice and name can be set
 * here, while the remaining fields are only read back through getters.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** One payment line of a payment voucher list. */
public class PaymentEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
    private String cheque;
    private String invoice;
    private String ledgerGroup;
    private String name;
    private String narration;
    /**
     * Typed Object, so the date's concrete class is whatever filled it, and callers must cast it.
     */
    private Object entryDate;
    private Object oldName;
    /**
     * A primitive long, so an entry whose party was never filled reports 0, not null.
     */
    private long partyId;
    private String remark;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCheque() {
        return cheque;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getLedgerGroup() {
        return ledgerGroup;
    }

    public String getName() {
        return name;
    }

    public String getNarration() {
        return narration;
    }

    public Object getEntryDate() {
        return entryDate;
    }

    public Object getOldName() {
        return oldName;
    }

    public long getPartyId() {
        return partyId;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Stores the caller's BigDecimal as it is; no rounding or scale is applied.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCheque(String cheque) {
        this.cheque = cheque;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The bill the line pays (PaymentDataSource "Invoice"). */
    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }
}
