/*
 * Orders AmountEntry objects by amount through ValueFormatter.compareAmounts. Any argument that is
 * not an AmountEntry throws ClassCastException, and the panel argument is not stored.
 */
package com.daltavo.finance;

import com.as.common.messages.AmountEntry;
import com.as.common.utils.CompareUtils;

import java.util.Comparator;

final class KnAmountComparator implements Comparator {
    KnAmountComparator(AmountEntryPanel panel) {
    }

    @Override
    public final int compare(Object first, Object second) {
        AmountEntry firstEntry = (AmountEntry) first;
        AmountEntry secondEntry = (AmountEntry) second;
        return com.as.client.asui.common.ValueFormatter.compareAmounts(firstEntry.getAmount(), secondEntry.getAmount());
    }
}
