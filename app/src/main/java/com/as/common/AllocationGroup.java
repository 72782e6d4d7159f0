/*
 * Every field has only a getter, so nothing in this class assigns them, and an instance made with
 * new returns null for allocations and baseAmount and 0 for each id.
 */
package com.as.common;


/** Production record: a group of operation allocations. */
public class AllocationGroup implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.Vector allocations;

    public java.util.Vector getAllocations() {
        return allocations;
    }
    private java.math.BigDecimal baseAmount;

    public java.math.BigDecimal getBaseAmount() {
        return baseAmount;
    }
    private long costId;

    public long getCostId() {
        return costId;
    }
    private long groupId;

    public long getGroupId() {
        return groupId;
    }
    private long id;

    public long getId() {
        return id;
    }
    private long lineId;

    public long getLineId() {
        return lineId;
    }
}
