/*
 * Holds one dispatched invoice line as ready-to-show values: invoice and GR details, customer and
 * station, transporter, item, RC number, quantity and value. There are no setters, so each getter
 * returns null unless the field was filled when the object was created, for example by
 * deserialization.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** One dispatched invoice line (customer, transporter, GR) served to the dispatch report sources. */
public class DispatchRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private String customerName;
    private String customerStation;
    /**
     * Dates are kept as preformatted text, so sorting by them sorts strings, not dates.
     */
    private String grNoDate;
    private String invoiceDate;
    private String invoiceNo;
    private String itemName;
    /**
     * Quantity and value are BigDecimal and may be null.
     */
    private BigDecimal qty;
    private String rcNo;
    private String transporterName;
    private BigDecimal value;

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerStation() {
        return customerStation;
    }

    public String getGrNoDate() {
        return grNoDate;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getItemName() {
        return itemName;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public String getRcNo() {
        return rcNo;
    }

    public String getTransporterName() {
        return transporterName;
    }

    public BigDecimal getValue() {
        return value;
    }
}
