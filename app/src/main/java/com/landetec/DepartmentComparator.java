/*
 * Orders ProductionRecord objects by department name, looked up through the report's app and
 * compared with the menu state's compareText.
 */
package com.landetec;

import com.as.common.ProductionRecord;

import java.util.Comparator;

final class DepartmentComparator implements Comparator {

    private WorkerWisePrintReport report;

    DepartmentComparator(WorkerWisePrintReport jasperBean1) {
        this.report = jasperBean1;
    }

    @Override
    public final int compare(Object o, Object o1) {
        ProductionRecord original = (ProductionRecord) o;
        ProductionRecord dup = (ProductionRecord) o1;

        // A department id of zero or less is compared as an empty name instead of being looked up.
        return report.app.store.getMenuState().compareText(original.getDepartmentId() > 0L ? report.app.getDepartment(original.getDepartmentId()).getName() : "", dup.getDepartmentId() > 0L ? report.app.getDepartment(dup.getDepartmentId()).getName() : "");
    }
}
