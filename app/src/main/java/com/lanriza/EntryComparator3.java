/*
 * Orders message rows by date, and rows with the same date by voucher number. Both constructors
 * ignore their argument, and the comparator keeps no state.
 */
package com.lanriza;

import java.util.Comparator;

final class EntryComparator3 implements Comparator {

    EntryComparator3(ItemWiseOverDueReport report) {
    }

    /** AdjustmentStatementPrinter orders its due rows the same way before allocating. */
    EntryComparator3(AdjustmentStatementPrinter printer) {
    }

    @Override
    public int compare(Object ot1, Object ot2) {
        // Arguments are cast without checks, so a value that is not a MessageRow throws
        // ClassCastException.
        if (((com.as.common.messages.MessageRow) ot1).getDate()
                .compareTo(((com.as.common.messages.MessageRow) ot2).getDate()) == 0) {
            return ((com.as.common.messages.MessageRow) ot1).getVoucherNo()
                    .compareTo(((com.as.common.messages.MessageRow) ot2).getVoucherNo());
        } else {
            return ((com.as.common.messages.MessageRow) ot1).getDate()
                    .compareTo(((com.as.common.messages.MessageRow) ot2).getDate());
        }
    }
}
