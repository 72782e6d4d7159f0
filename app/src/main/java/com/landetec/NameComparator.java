/*
 * Orders production records by worker name, using the text comparison of the store's menu state
 * reached through the report passed to the constructor.
 */
package com.landetec;

import com.as.common.ProductionRecord;

import java.util.Comparator;

/**
 * Orders production records by worker name using the store's text comparison.
 */
final class NameComparator implements Comparator {

    private WorkerWisePrintReport report;

    NameComparator(WorkerWisePrintReport jasperBean1) {
        this.report = jasperBean1;
    }

    @Override
    public final int compare(Object o, Object o1) {
        ProductionRecord original = (ProductionRecord) o;
        ProductionRecord dup = (ProductionRecord) o1;

        // Objects that are not ProductionRecord instances fail the casts above with a
        // ClassCastException.
        return report.app.store.getMenuState().compareText(original.getWorkerName(), dup.getWorkerName());

    }
}
