package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Grade master: Enter in the To field moves the focus on to the next field (remarks). */
final class ToFieldActionListener implements ActionListener {

    private final GradeMasterDialog owner;

    ToFieldActionListener(GradeMasterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.toField.transferFocus();
    }
}
