/*
 * Action listener whose handler takes no action for any event it receives.
 */
package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener implements ActionListener {
    private PersonalDetailPanel target;

    NoOpActionListener(PersonalDetailPanel target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
