package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+P of JobItemRelationPanel: hands the key to the panel's onPrint. */
final class PrintKeyAction implements ActionListener {

    private final JobItemRelationPanel panel;

    PrintKeyAction(JobItemRelationPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onPrint(event);
    }
}
