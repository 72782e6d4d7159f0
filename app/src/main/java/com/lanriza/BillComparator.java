/*
 * Orders LedgerAccount rows for the interest report: by sort key first, then by name when two rows
 * have equal sort keys.
 */
package com.lanriza;

import com.as.common.messages.LedgerAccount;

import java.util.Comparator;

final class BillComparator
    implements Comparator
{

    BillComparator(InterestReportPrinter interestreportprinter)
    {
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        // Two rows that both have sort key "02" fall through to their names, so "Alpha" sorts
        // before "Beta"; different keys decide the order alone.
        if(((LedgerAccount)obj).getSortKey().equals(((LedgerAccount)obj1).getSortKey()))
            return ((LedgerAccount)obj).getName().compareTo(((LedgerAccount)obj1).getName());
        else
            return ((LedgerAccount)obj).getSortKey().compareTo(((LedgerAccount)obj1).getSortKey());
    }
}
