package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the dialog through its static access$300 hook. It keeps no state of its
 * own.
 */
final class DelegatingActionListener implements ActionListener {
    private ApartmentMasterDialog target;

    DelegatingActionListener(ApartmentMasterDialog target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        ApartmentMasterDialog.access$300(target, event);
    }
}
