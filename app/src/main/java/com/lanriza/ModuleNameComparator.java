/*
 * Orders BillRecords by module name in natural String order; PurchaseBookReport sorts ledger-wise
 * rows with it after setting module names.
 */
package com.lanriza;

import java.util.Comparator;

final class ModuleNameComparator implements Comparator {
    ModuleNameComparator(PurchaseBookReport rep) {

    }

    @Override
    public final int compare(Object o1, Object o2) {
        com.as.common.BillRecord r1 = (com.as.common.BillRecord) o1;
        com.as.common.BillRecord r2 = (com.as.common.BillRecord) o2;
        return r1.getModuleName().compareTo(r2.getModuleName());
    }
}
