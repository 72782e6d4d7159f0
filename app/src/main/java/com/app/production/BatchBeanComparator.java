package com.app.production;

import com.as.common.BatchBean;

import java.util.Comparator;

/**
 * Orders consolidated batch lines (BatchSlipPanel) by item name, then lot no., through the owning
 * panel's formatter.
 */
final class BatchBeanComparator implements Comparator {
    private BatchSlipPanel owner;

    BatchBeanComparator(BatchSlipPanel owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        BatchBean b1 = (BatchBean) o1;
        BatchBean b2 = (BatchBean) o2;
        int c = this.owner.formatter.compareStrings(b1.getItemName(), b2.getItemName());
        if (c != 0) {
            return c;
        }
        return this.owner.formatter.compareStrings(b1.getLotNo(), b2.getLotNo());
    }
}
