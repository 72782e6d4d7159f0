package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the dialog through its cancelButtonActionPerformed. It keeps no state of its
 * own.
 */
final class DelegatingActionListener implements ActionListener {
    private ApartmentMasterDialog target;

    DelegatingActionListener(ApartmentMasterDialog target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        target.cancelButtonActionPerformed(event);
    }
}
