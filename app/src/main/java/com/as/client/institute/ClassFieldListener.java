package com.as.client.institute;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Class chosen in the promote dialog: on to the next field. */
final class ClassFieldListener implements ActionListener {

    private final PromoteDialog owner;

    ClassFieldListener(PromoteDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ((Component) e.getSource()).transferFocus();
    }
}
