package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** One item line of an invoice register; return lines carry isReturn true. */
public class InvoiceItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String accountName;
    private BigDecimal amount;
    private String bookName;
    private BigDecimal cgstSgst;
    private Date date;
    private String destination;
    private BigDecimal discount;
    private BigDecimal grandTotal;
    private BigDecimal gst;
    private String hsnCode;
    private BigDecimal igst;
    private Date invoiceDate;
    private String invoiceDt;
    private String invoiceNo;
    private String itemName;
    private String oldName;
    private int packs;
    private BigDecimal qty;
    private BigDecimal rate;
    private String remarks;
    private Boolean returnLine = Boolean.FALSE;
    private BigDecimal totalAmount;
    private BigDecimal totalTax;
    private String unit;
    private String userName;

    public String getAccountName() {
        return accountName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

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

    public BigDecimal getGrandTotal() {
        return grandTotal;
    }

    public BigDecimal getGst() {
        return gst;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public BigDecimal getIgst() {
        return igst;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceDt() {
        return invoiceDt;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getItemName() {
        return itemName;
    }

    public String getOldName() {
        return oldName;
    }

    public int getPacks() {
        return packs;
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

    public Boolean isReturn() {
        return returnLine;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public String getUnit() {
        return unit;
    }

    public String getUserName() {
        return userName;
    }
}
