package com.as.client.institute;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Year chosen in the promote dialog: on to the next field. */
final class YearFieldListener implements ActionListener {

    private final PromoteDialog owner;

    YearFieldListener(PromoteDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ((Component) e.getSource()).transferFocus();
    }
}
