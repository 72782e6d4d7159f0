/*
 * Passes every action event from the component it listens to, along with the dialog given at
 * construction, to SalePurchaseOtherDetailsDialog.fromPerformed, which does the actual handling.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*package-private*/ final class ActionDelegateD implements ActionListener {

    ActionDelegateD(SalePurchaseOtherDetailsDialog dialog) {
        this.editor = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        SalePurchaseOtherDetailsDialog.fromPerformed(editor, actionEvent);
    }
    private SalePurchaseOtherDetailsDialog editor;
}
