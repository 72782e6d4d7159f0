/*
 * Mutable invoice value filled by InvoiceBuilder; the service reads its fields into request and
 * document XML.
 */
package com.as.client.caplink.vo;

import java.util.Date;
import java.util.List;

public final class Invoice
{
    /**
     * authorizeInvoice and postDocument return null and false while this is unset.
     */
    private AuthInfo authInfo;

    /**
     * postDocument accepts only 17; authorizeInvoice passes the value through as is.
     */
    private int docType;
    private String reference;
    private double amount;
    /**
     * Must be set before posting, because formatting a null date throws.
     */
    private Date date;
    private boolean taxable;
    /**
     * Holds freight with InvoiceBuilder's tax portion already added.
     */
    private double freightAmount;
    /**
     * Null until set; posting iterates it directly, so it must be set first, even to an empty
     * list.
     */
    private List<InvoiceLine> lines;

    public Invoice() {
    }

    public final AuthInfo getAuthInfo() {
        return this.authInfo;
    }
    public final void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public final int getDocType() {
        return this.docType;
    }
    public final void setDocType(int docType) {
        this.docType = 17;
    }

    public final String getReference() {
        return this.reference;
    }
    public final void setReference(String reference) {
        this.reference = reference;
    }

    public final double getAmount() {
        return this.amount;
    }
    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final Date getDate() {
        return this.date;
    }
    public final void setDate(Date date) {
        this.date = date;
    }

    public final boolean isTaxable() {
        return this.taxable;
    }
    public final void setTaxable(boolean taxable) {
        this.taxable = false;
    }

    public final double getFreightAmount() {
        return this.freightAmount;
    }
    public final void setFreightAmount(double freightAmount) {
        this.freightAmount = freightAmount;
    }

    public final List<InvoiceLine> getLines() {
        return this.lines;
    }
    public final void setLines(List<InvoiceLine> lines) {
        this.lines = lines;
    }
}
