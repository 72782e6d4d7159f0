/*
 * Forwards the name field's focus-lost events to the dialog's package-private nameFieldFocusLost
 * check.
 */
package com.as.client.asui.commonUI;

final class BarCodeNameFocusAdapter extends java.awt.event.FocusAdapter {
    private BarCodeConfigDialog diag;
    BarCodeNameFocusAdapter(BarCodeConfigDialog dialog){
        diag = dialog;
    }
    
    @Override
    public final void focusLost(java.awt.event.FocusEvent evt) {
        diag.nameFieldFocusLost(evt);
    }
}
