/*
 * Orders ProductionRecords by worker text, then by batch series, then by batch number, each
 * ascending; the printer passed to the constructor is not kept.
 */
package com.landetec;

import com.as.common.ProductionRecord;

import java.util.Comparator;

final class RecordComparator implements Comparator {
    RecordComparator(InOutReportPrinter printer) {
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        // getWorker() must be non-null on both records, since compareTo is called on it.
        if(((ProductionRecord) obj).getWorker().compareTo(((ProductionRecord) obj1).getWorker()) == 0)
        {
            if(((ProductionRecord) obj).getBatchSeries() == ((ProductionRecord) obj1).getBatchSeries())
            {
                // Equal batch numbers return 0, so two equal records are
                // reported as equal.
                if(((ProductionRecord) obj).getBatchNumber() > ((ProductionRecord) obj1).getBatchNumber())
                    return 1;
                if(((ProductionRecord) obj).getBatchNumber() < ((ProductionRecord) obj1).getBatchNumber())
                    return -1;
                else
                    return 0;
            }
            // For the same worker with different series, the larger series sorts later: series 2
            // against series 1 gives 1.
            if(((ProductionRecord) obj).getBatchSeries() > ((ProductionRecord) obj1).getBatchSeries())
                return 1;
            else
                return -1;
        } else
        {
            return ((ProductionRecord) obj).getWorker().compareTo(((ProductionRecord) obj1).getWorker());
        }
    }
}
