/*
 * Receives action events from the dialog's narration field. It keeps the dialog it was built with
 * and takes no action when an event fires.
 */
package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NarrationFieldListener implements ActionListener{
    private CashEntryDialog dialog;
    NarrationFieldListener(CashEntryDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public final void actionPerformed( ActionEvent e ){


    }
}
