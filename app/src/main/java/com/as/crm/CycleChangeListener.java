package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cycle choice of the assign dialog: a cycle before the query's current step is refused.
 */
final class CycleChangeListener implements ActionListener {

    private final AssignWorkDialog dialog;

    CycleChangeListener(AssignWorkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AssignWorkDialog.cycleFieldActionPerformed(dialog, e);
    }
}
