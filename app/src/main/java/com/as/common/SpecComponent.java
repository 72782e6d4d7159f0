package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** A component of an item's composition (specification): the item, how many of it make one unit, and whether it is optional. */
public class SpecComponent implements Serializable {

    private static final long serialVersionUID = 1L;

    private long itemId;
    private BigDecimal ratio;
    private boolean optional;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public BigDecimal getRatio() {
        return ratio;
    }

    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }
}
