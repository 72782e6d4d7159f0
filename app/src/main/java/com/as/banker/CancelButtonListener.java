/*
 * Asks for confirmation when Cancel is pressed on the cash entry dialog. On the first option it
 * disposes of the dialog and blanks its six entry fields.
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the Cancel button in the same way as Ctrl+W.
 */
final class CancelButtonListener implements ActionListener{
    private CashEntryDialog dialog;
    CancelButtonListener(CashEntryDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public final void actionPerformed( ActionEvent e ){
        CashEntryDialog composer=dialog;
        BankerHandler controller=composer.controller;

        int option=MessageDialogs.confirm((Component) ClientDataCache.getInstance().getFrame(),(Object) "Do you want to Close this form. ","Cancel");
        // Only the first option closes the dialog and clears the fields.
        if(option!=0){
            return;
        }
        // Disposing fires windowClosed, which DialogManager uses to drop its cached dialog. The
        // fields are still blanked on this instance afterwards.
        composer.dispose();
        composer.chequeNoField.setText("");
        composer.supplierRateField.setText("");
        composer.supplierAmountField.setText("");
        composer.customerRateField.setText("");
        composer.customerAmountField.setText("");
        composer.narrationField.setText("");
    }
}
