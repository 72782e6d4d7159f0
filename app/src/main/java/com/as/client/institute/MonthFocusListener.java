package com.as.client.institute;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Leaving the start month of the fee generation dialog. */
final class MonthFocusListener extends FocusAdapter {

    private final FeeGenerationDialog owner;

    MonthFocusListener(FeeGenerationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusLost(FocusEvent e) {
        FeeGenerationDialog.monthChanged(owner, null);
    }
}
