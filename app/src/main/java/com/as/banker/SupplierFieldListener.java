/*
 * Receives action events from the supplier rate field of the dialog. It keeps the dialog it was
 * built with and takes no action when an event fires.
 */
package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SupplierFieldListener implements ActionListener{
    private CashEntryDialog dialog;
    SupplierFieldListener(CashEntryDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public final void actionPerformed( ActionEvent e ){


    }
}
