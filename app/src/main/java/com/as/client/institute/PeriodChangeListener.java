/*
 * Forwards each action event of the fee generation dialog's period control to the static
 * FeeGenerationDialog.periodChanged, passing the owning dialog along with the event.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Period chosen in the fee generation dialog. */
final class PeriodChangeListener implements ActionListener {

    private final FeeGenerationDialog owner;

    PeriodChangeListener(FeeGenerationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FeeGenerationDialog.periodChanged(owner, e);
    }
}
