/*
 * Forwards each key typed in the name field to the dialog's nameFieldKeyTyped, which may consume
 * it.
 */
package com.as.client.asui.commonUI;

final class BarCodeNameKeyAdapter extends java.awt.event.KeyAdapter {
    
    private BarCodeConfigDialog diag;
    BarCodeNameKeyAdapter(BarCodeConfigDialog dialog){
        diag = dialog;
    }
    
    @Override
    public final void keyTyped(java.awt.event.KeyEvent evt) {
        diag.nameFieldKeyTyped(evt);
    }
}
