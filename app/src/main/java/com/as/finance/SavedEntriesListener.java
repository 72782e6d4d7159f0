package com.as.finance;

import com.as.interfaces.TableEventListener;

/**
 * Keeps its form reference; the table's callbacks keep their defaults (the form has no handler for them).
 */
final class SavedEntriesListener implements TableEventListener {
    private final PaymentPanel owner;

    SavedEntriesListener(PaymentPanel owner) {
        this.owner = owner;
    }
}
