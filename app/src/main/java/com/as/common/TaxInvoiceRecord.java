/*
 * Holds one invoice row of a tax register as a UserMessage: book, invoice and party numbers,
 * dates, destination, party and user, the taxable amount, and its tax split into CGST, SGST, IGST
 * and cess, together with excise, discount and totals. Only the debug flag has a setter; the other
 * fields come in with the message or else read null, 0 or false.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** One invoice row of a tax register. */
public class TaxInvoiceRecord extends UserMessage {

    private static final long serialVersionUID = 1L;

    private String bookName;
    /**
     * cgstSgst is a separate field from cgst and sgst, and no getter adds them together, so a
     * caller must read whichever of them the sender filled.
     */
    private BigDecimal cgstSgst;
    private Date date;
    private String destination;
    private BigDecimal discount;
    private BigDecimal exciseAmount;
    private BigDecimal grandTotal;
    private BigDecimal gst;
    private BigDecimal igst;
    /**
     * invoiceNo and partyInvoiceNo are kept apart, as are date and invoiceDate; each getter
     * returns only its own field.
     */
    private String invoiceNo;
    private String name;
    private String remark;
    private BigDecimal taxAmount;
    private BigDecimal taxableAmount;
    private BigDecimal totalAmount;
    private long type;
    private long bookId;
    private BigDecimal cess;
    private java.math.BigDecimal cgst;
    /**
     * This is Boolean, not boolean, so it can be null as well as true or false. Unboxing a null
     * value into a boolean throws NullPointerException.
     */
    private Boolean debitFlag;
    private boolean debug;
    private java.util.Date invoiceDate;
    private long partyId;
    private String partyInvoiceNo;
    private java.math.BigDecimal sgst;
    private Object typeVersion;
    private String userName;

    public String getBookName() {
        return bookName;
    }

    public BigDecimal getCgstSgst() {
        return cgstSgst;
    }

    public Date getDate() {
        return date;
    }

    public String getDestination() {
        return destination;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public BigDecimal getExciseAmount() {
        return exciseAmount;
    }

    public BigDecimal getGrandTotal() {
        return grandTotal;
    }

    public BigDecimal getGst() {
        return gst;
    }

    public BigDecimal getIgst() {
        return igst;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getTaxableAmount() {
        return taxableAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public long getType() {
        return type;
    }

    public long getBookId() {
        return bookId;
    }

    public BigDecimal getCess() {
        return cess;
    }

    public java.math.BigDecimal getCgst() {
        return cgst;
    }

    public Boolean getDebitFlag() {
        return debitFlag;
    }

    /** True for rows of the debit-side voucher types (sale, purchase return and their notes). */
    public boolean canDebug() {
        return debug;
    }

    /**
     * setDebug is the only setter here; canDebug returns the value it stored, which is false on a
     * new object until setDebug is called.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }


    public java.util.Date getInvoiceDate() {
        return invoiceDate;
    }

    public long getPartyId() {
        return partyId;
    }

    public String getPartyInvoiceNo() {
        return partyInvoiceNo;
    }

    public java.math.BigDecimal getSgst() {
        return sgst;
    }

    public Object getTypeVersion() {
        return typeVersion;
    }

    public String getUserName() {
        return userName;
    }
}
