/*
 * Orders WagesRelation rows for WorkerWiseDetailReport: by worker name, looked up through the
 * report's ServiceLocator and compared with the menu state's compareText, then by worker id, with
 * one worker's rows ordered by issue date.
 */
package com.landetec;

import com.as.common.messages.WagesRelation;

import java.util.Comparator;

final class WorkerWiseRowComparator implements Comparator {

    private WorkerWiseDetailReport report;

    WorkerWiseRowComparator(WorkerWiseDetailReport jasperBean1) {
        this.report = jasperBean1;
    }

    @Override
    public final int compare(Object o, Object o1) {
        WagesRelation original = (WagesRelation) o;
        WagesRelation dup = (WagesRelation) o1;

        if (original.getWorkerId() == dup.getWorkerId()) {
            return original.getIssueDate().compareTo(dup.getIssueDate());
        } else {
            // Different workers with the same name are ordered by worker id, so their rows stay apart.
            int byName = report.app.store.getMenuState().compareText(report.app.getStore(original.getWorkerId()).getName(), report.app.getStore(dup.getWorkerId()).getName());
            if (byName != 0) {
                return byName;
            }
            // The ids differ in this branch, so zero is never returned here.
            return original.getWorkerId() < dup.getWorkerId() ? -1 : 1;
        }
    }
}
