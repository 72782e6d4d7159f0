/*
 * Describes one item line (name, HSN code, unit, quantities, rate, price, amount and stock) as a
 * serializable record. Most fields are read through getters only. setStock and setAmount change
 * figures, and three String setters fill fields that no getter in the class reads back.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** One item line with its HSN code and unit symbol. */
public class ItemLine implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
    private String hsnCode;
    private String itemName;
    /**
     * qty and quantity, like rate and price, are separate fields that the class never keeps equal,
     * so a reader must know which one the sender filled.
     */
    private BigDecimal qty;
    private BigDecimal rate;
    private String remarks;
    private String unitSymbol;
    private Object attributes;
    private Object category;
    /**
     * getDate returns the stored Date object itself, so changing it changes this line.
     */
    private java.util.Date date;
    private Object days;
    private Object description;
    private Object group;
    private long groupId;
    private Object itemCode;
    /**
     * itemId and ledgerId are int while groupId is long; each reads as 0 when unset, whereas the
     * Object fields read as null.
     */
    private int itemId;
    private int ledgerId;
    private java.math.BigDecimal price;
    private java.math.BigDecimal quantity;
    private java.math.BigDecimal returnQty;
    private String serialNo;
    private java.math.BigDecimal stock;
    private String stockNo;
    private Object styleId;
    private Object taxCode;
    private Object typeId;
    private Object unit;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public String getItemName() {
        return itemName;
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

    public String getUnitSymbol() {
        return unitSymbol;
    }

    public Object getAttributes() {
        return attributes;
    }

    public Object getCategory() {
        return category;
    }

    public java.util.Date getDate() {
        return date;
    }

    public Object getDays() {
        return days;
    }

    public Object getDescription() {
        return description;
    }

    public Object getGroup() {
        return group;
    }

    public long getGroupId() {
        return groupId;
    }

    public Object getItemCode() {
        return itemCode;
    }

    public int getItemId() {
        return itemId;
    }

    public int getLedgerId() {
        return ledgerId;
    }

    public java.math.BigDecimal getPrice() {
        return price;
    }

    public java.math.BigDecimal getQuantity() {
        return quantity;
    }

    public java.math.BigDecimal getReturnQty() {
        return returnQty;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public java.math.BigDecimal getStock() {
        return stock;
    }

    public String getStockNo() {
        return stockNo;
    }

    public Object getStyleId() {
        return styleId;
    }

    public Object getTaxCode() {
        return taxCode;
    }

    public Object getTypeId() {
        return typeId;
    }

    public Object getUnit() {
        return unit;
    }

    public void setStock(java.math.BigDecimal stock) {
        this.stock = stock;
    }

    /**
     * setAmount stores the value as given; nothing here derives amount from quantity and rate, so
     * with qty 3 and rate 10 the amount stays whatever was last set rather than 30.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * lineNo and processId have getters but no setters, so their values come from the serialized
     * form.
     */
    private int lineNo;

    public int getLineNo() {
        return lineNo;
    }
    private long processId;

    public long getProcessId() {
        return processId;
    }

    /**
     * extraLines, jobHours and outItem are set as text and carried in the serialized line; the
     * class declares no getter for them.
     */
    private String extraLines;

    public void setExtraLines(String a0) {
        this.extraLines = a0;
    }
    private String jobHours;

    public void setJobHours(String a0) {
        this.jobHours = a0;
    }
    private String outItem;

    public void setOutItem(String a0) {
        this.outItem = a0;
    }
}
