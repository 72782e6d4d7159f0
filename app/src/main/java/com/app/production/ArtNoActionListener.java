package com.app.production;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in the art no. moves on to the next field (its focus loss reads it). */
final class ArtNoActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    ArtNoActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ((Component) event.getSource()).transferFocus();
    }
}
