/*
 * Records how an item enters a job as an input, with quantity, unit, input type and remarks. The
 * setters store their argument unchanged and the getters hand it back.
 */
package com.as.common;

import java.math.BigDecimal;

/** Production record: the relation of an item and a job input. */
public class ItemJobInputRel implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String inputType;

    public String getInputType() {
        return inputType;
    }
    private long itemId;

    public long getItemId() {
        return itemId;
    }
    private long jobId;

    public long getJobId() {
        return jobId;
    }
    /**
     * parentId has a getter but no setter, so its value comes from the serialized form and reads 0
     * when absent.
     */
    private long parentId;

    public long getParentId() {
        return parentId;
    }
    /**
     * quantity is null until setQuantity is called, unlike the long ids, which default to 0.
     */
    private java.math.BigDecimal quantity;

    public java.math.BigDecimal getQuantity() {
        return quantity;
    }
    private String remarks;

    public String getRemarks() {
        return remarks;
    }
    private String unit;

    public String getUnit() {
        return unit;
    }


    public void setInputType(String a0) {
        this.inputType = a0;
    }

    public void setItemId(long a0) {
        this.itemId = a0;
    }

    public void setJobId(long a0) {
        this.jobId = a0;
    }

    public void setQuantity(BigDecimal a0) {
        this.quantity = a0;
    }

    public void setRemarks(String a0) {
        this.remarks = a0;
    }

    public void setUnit(String a0) {
        this.unit = a0;
    }
}
