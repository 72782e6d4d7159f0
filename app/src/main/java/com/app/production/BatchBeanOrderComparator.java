package com.app.production;

import com.as.common.BatchBean;

import java.util.Comparator;

/**
 * Orders consolidated batch lines (BatchSlipPanel) by their cost sheet, so the lines of one cost
 * sheet print together; sorted after BatchBeanComparator, the item order stays within a cost sheet.
 */
final class BatchBeanOrderComparator implements Comparator {
    private BatchSlipPanel owner;

    BatchBeanOrderComparator(BatchSlipPanel owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        BatchBean b1 = (BatchBean) o1;
        BatchBean b2 = (BatchBean) o2;
        return this.owner.formatter.compareStrings(b1.getCostSheet(), b2.getCostSheet());
    }
}
