package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.ItemRecord;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.util.Comparator;

/**
 * The order of the account statement's printed rows (ItemRecord): by date, then by voucher number
 * as text (compared by the formatter the statement holds, the client's). A row without a date goes
 * first.
 */
final class RowComparator implements Comparator<Object> {

    private final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();

    /** The statement whose rows are ordered. */
    RowComparator(ReportTableModel statement) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        ItemRecord a = (ItemRecord) o1;
        ItemRecord b = (ItemRecord) o2;
        int c;
        if (a.getInvoiceDate() == null || b.getInvoiceDate() == null) {
            c = a.getInvoiceDate() == null ? (b.getInvoiceDate() == null ? 0 : -1) : 1;
        } else {
            c = a.getInvoiceDate().compareTo(b.getInvoiceDate());
        }
        if (c == 0) {
            c = formatter.compareText(a.getInvoiceNo(), b.getInvoiceNo());
        }
        return c;
    }
}
