/*
 * Orders RegisterEntry objects by name, using the formatter field of the owning
 * PurchaseRegisterModel; objects of any other type throw ClassCastException.
 */
package com.daltavo.finance;

import com.as.common.RegisterEntry;

import java.util.Comparator;

final class ReportRowComparator implements Comparator
{
    private PurchaseRegisterModel owner;

    ReportRowComparator(PurchaseRegisterModel owner)
    {
        this.owner = owner;
    }

    @Override
    public final int compare(Object o1, Object o2)
    {
        RegisterEntry rec1 = (RegisterEntry) o1;
        RegisterEntry rec2 = (RegisterEntry) o2;
        
        return owner.formatter.compare(rec1.getName(), rec2.getName());
    }
}
