package com.lanriza;

import com.as.common.messages.Account;

import java.util.Comparator;

/**
 * Orders accounts by sort key and then by name; it throws on a null sort key or on a null name
 * when sort keys are equal.
 */
final class BillComparator
    implements Comparator
{

    /**
     * The printer argument is ignored.
     */
    BillComparator(InterestReportPrinter interestreportprinter)
    {
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        if(((Account)obj).getSortKey().equals(((Account)obj1).getSortKey()))
            return ((Account)obj).getName().compareTo(((Account)obj1).getName());
        else
            return ((Account)obj).getSortKey().compareTo(((Account)obj1).getSortKey());
    }
}
