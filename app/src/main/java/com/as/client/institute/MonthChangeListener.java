/*
 * Passes each start-month selection to FeeGenerationDialog.monthChanged with its event, whereas
 * the focus and mouse listeners on that field pass null instead.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Start month chosen in the fee generation dialog. */
final class MonthChangeListener implements ActionListener {

    private final FeeGenerationDialog owner;

    MonthChangeListener(FeeGenerationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FeeGenerationDialog.monthChanged(owner, e);
    }
}
