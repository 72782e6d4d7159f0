/*
 * Orders BillLines case-insensitively by the account name of their apartment, looked up through
 * the formatter held by the listener's owning model.
 */
package com.selnetro.client.society;

import com.as.common.BillLine;

import java.util.Comparator;

final class BillNameComparator
        implements Comparator {
    private BillMenuActionListener owner;

    BillNameComparator(BillMenuActionListener listener) {
        this.owner = listener;
    }

    @Override
    public final int compare(Object a, Object b) {
        String str1 = this.owner.owner.service.getAccountName(((BillLine) a).getApartmentId(), null);
        String str2 = this.owner.owner.service.getAccountName(((BillLine) b).getApartmentId(), null);
        return str1.compareToIgnoreCase(str2);
    }
}
