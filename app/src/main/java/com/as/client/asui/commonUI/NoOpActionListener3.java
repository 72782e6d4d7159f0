/*
 * Implements actionPerformed with an empty body, so action events that reach this listener cause
 * nothing here.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*package-private*/ final class NoOpActionListener3 implements ActionListener {

    NoOpActionListener3(SalePurchaseOtherDetailsDialog dialog) {
        this.editor = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
    }
    private SalePurchaseOtherDetailsDialog editor;
}
