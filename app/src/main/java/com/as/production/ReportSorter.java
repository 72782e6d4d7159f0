/*
 * Orders LotRecord rows by worker name without regard to case, a null name counting as empty, then
 * by lot number; a pair with any other object compares as equal.
 */
package com.as.production;

import com.as.common.LotRecord;

import java.util.Comparator;

/** Orders the lot rows of a production report by worker name, then lot no. */
public final class ReportSorter implements Comparator<Object> {

    private final Object report;

    public ReportSorter(Object report) {
        this.report = report;
    }

    @Override
    public int compare(Object a, Object b) {
        if (a instanceof LotRecord && b instanceof LotRecord) {
            LotRecord x = (LotRecord) a;
            LotRecord y = (LotRecord) b;
            String wx = x.getWorkerName() == null ? "" : x.getWorkerName().toString();
            String wy = y.getWorkerName() == null ? "" : y.getWorkerName().toString();
            int c = wx.compareToIgnoreCase(wy);
            // Example: names "ann" and "Ann" tie, so lot 7 sorts before lot 12.
            return c != 0 ? c : Long.compare(x.getLotNo(), y.getLotNo());
        }
        return 0;
    }
}
