/*
 * Stores the goods information dialog it was created for, but its actionPerformed has an empty
 * body, so action events have no effect.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GoodsInformationActionListener implements ActionListener {
    private GoodsInformationDialog owner;

    GoodsInformationActionListener(GoodsInformationDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
