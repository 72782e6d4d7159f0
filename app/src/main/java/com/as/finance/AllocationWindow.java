package com.as.finance;

import java.util.Vector;

/**
 * Shows the allocations of one item (reply 70 of the item requests: "Modification of Item
 * Allocation"). The finance context closes it when the allocation update succeeded (reply 72).
 */
public class AllocationWindow extends DataWindow {

    private long itemId;

    public AllocationWindow() {
        super(null);
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setAllocations(Vector allocations) {
        setData(allocations);
    }
}
