/*
 * Serializable line of a batch listing: date, department, worker, item and batch names, in, out
 * and balance quantities, debit and credit amounts, rates and batch ids. Only balance and
 * unitFactor have setters. A caller can therefore attach a running balance or a conversion factor
 * after the row arrives; every other value stays as delivered.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** One row of a batch statement or of a batch's voucher entries. */
public class BatchRecord implements Serializable {

    /**
     * A fixed stream version keeps older rows readable when fields are added, such as unitFactor
     * and id below, which are declared after the getters.
     */
    private static final long serialVersionUID = 1L;

    private String artNo;
    /**
     * balQty and balance are separate fields. setBalance changes only balance, so getBalQty still
     * returns the value that came with the row.
     */
    private BigDecimal balQty;
    private String batch;
    private BigDecimal credit;
    private Date date;
    private BigDecimal debit;
    private String dept;
    private String from;
    private BigDecimal inQty;
    private String item;
    private String itemName;
    /**
     * A boxed Long, so a row without a lot reads as null instead of 0.
     */
    private Long lotId;
    private String narration;
    private String oldName;
    /**
     * qty and quantity are two separate BigDecimal fields. Neither getter falls back to the other
     * when its own field is null.
     */
    private BigDecimal qty;
    private String remarks;
    private String slipType;
    private String type;
    private String worker;
    /**
     * The only amount on the row that can be replaced after construction, through setBalance.
     */
    private java.math.BigDecimal balance;
    private long batchId;
    private String batchNo;
    private String batchType;
    /**
     * locationId, name and reference are typed Object, so readers must check their runtime type
     * before use.
     */
    private Object locationId;
    private long machineId;
    private Object name;
    /**
     * originalQty sits beside quantity without any link: nothing here updates one when the other
     * changes.
     */
    private java.math.BigDecimal originalQty;
    private java.math.BigDecimal quantity;
    private java.math.BigDecimal rate;
    private Object reference;
    private long workerId;

    public String getArtNo() {
        return artNo;
    }

    public BigDecimal getBalQty() {
        return balQty;
    }

    public String getBatch() {
        return batch;
    }

    public BigDecimal getCredit() {
        return credit;
    }

    public Date getDate() {
        return date;
    }

    public BigDecimal getDebit() {
        return debit;
    }

    public String getDept() {
        return dept;
    }

    public String getFrom() {
        return from;
    }

    public BigDecimal getInQty() {
        return inQty;
    }

    public String getItem() {
        return item;
    }

    public String getItemName() {
        return itemName;
    }

    public Long getLotId() {
        return lotId;
    }

    public String getNarration() {
        return narration;
    }

    public String getOldName() {
        return oldName;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSlipType() {
        return slipType;
    }

    public String getType() {
        return type;
    }

    public String getWorker() {
        return worker;
    }

    public void setBalance(java.math.BigDecimal balance) {
        this.balance = balance;
    }

    public java.math.BigDecimal getBalance() {
        return balance;
    }

    public long getBatchId() {
        return batchId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getBatchType() {
        return batchType;
    }

    public Object getLocationId() {
        return locationId;
    }

    public long getMachineId() {
        return machineId;
    }

    public Object getName() {
        return name;
    }

    public java.math.BigDecimal getOriginalQty() {
        return originalQty;
    }

    public java.math.BigDecimal getQuantity() {
        return quantity;
    }

    public java.math.BigDecimal getRate() {
        return rate;
    }

    public Object getReference() {
        return reference;
    }

    public long getWorkerId() {
        return workerId;
    }

    /**
     * Declared after the methods but serialized like every other non-transient field. It stays
     * null until setUnitFactor is called or a value comes with the row.
     */
    private java.math.BigDecimal unitFactor;

    /** Base units per unit of the batch (003 store issue converts the stock by it). */
    public java.math.BigDecimal getUnitFactor() {
        return unitFactor;
    }

    public void setUnitFactor(java.math.BigDecimal unitFactor) {
        this.unitFactor = unitFactor;
    }

    /**
     * No setter exists, so a row made locally reports id 0.
     */
    private long id;

    public long getId() {
        return id;
    }
}
