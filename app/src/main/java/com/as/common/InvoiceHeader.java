/*
 * Holds one register row's header values (book, invoice number, date, tax split into CGST/SGST and
 * IGST, excise, discount, totals and remarks) as private fields that are exposed only through
 * getters. The class declares no constructor and no setters, so each getter returns null until its
 * field is filled from outside this class, as by Java deserialization. Every getter hands back the
 * stored object directly, with nothing computed or copied.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** One sale invoice or delivery row of a sales register. */
public class InvoiceHeader implements Serializable {

    /**
     * Java serialization checks this id, so streams written under 1L keep loading into this class;
     * changing it makes earlier serialized headers fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String adjustments;
    private String bookName;
    private BigDecimal cgstSgst;
    private Date date;
    private String deliveredBy;
    private String destination;
    private BigDecimal discount;
    private BigDecimal exciseAmount;
    private BigDecimal grandTotal;
    private BigDecimal igst;
    private String invoiceNo;
    private String moduleName;
    private String oldName;
    private String remarks;
    private BigDecimal taxAmount;
    private BigDecimal totalAmount;
    private String type;

    public String getAdjustments() {
        return adjustments;
    }

    public String getBookName() {
        return bookName;
    }

    public BigDecimal getCgstSgst() {
        return cgstSgst;
    }

    /**
     * Returns the stored mutable Date itself, so a caller that changes it changes this header's
     * date as well.
     */
    public Date getDate() {
        return date;
    }

    public String getDeliveredBy() {
        return deliveredBy;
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

    public BigDecimal getIgst() {
        return igst;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getOldName() {
        return oldName;
    }

    public String getRemarks() {
        return remarks;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public String getType() {
        return type;
    }
}
