/*
 * Passes every action event unchanged to the owning ApartmentMasterDialog's
 * cancelButtonActionPerformed, so the button behaves exactly like that cancel handler.
 */
package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseButtonListener implements ActionListener {

    private ApartmentMasterDialog owner;

    CloseButtonListener(ApartmentMasterDialog aMD) {
        this.owner = aMD;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.owner.cancelButtonActionPerformed(e);
    }
}
