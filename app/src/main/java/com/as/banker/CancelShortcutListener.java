/*
 * Handles the cancel keyboard shortcut of the cash entry dialog. It asks the user to confirm
 * closing the form. If the user picks the first option, it disposes of the dialog and blanks its
 * six text fields.
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelShortcutListener implements ActionListener{
    private CashEntryDialog dialog;
    CancelShortcutListener(CashEntryDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public final void actionPerformed( ActionEvent e ){

        CashEntryDialog composer=dialog;
        BankerHandler controller=composer.controller;

        int option=MessageDialogs.confirm((Component) ClientDataCache.getInstance().getFrame(),(Object) "Do you want to Close this form. ","Cancel");
        // An option of 0 means the first choice. Only that choice disposes of the dialog and
        // clears the fields.
        if(option!=0){
            return;
        }
        // Disposing first hides the window. The fields are cleared afterwards on the disposed
        // components, so the dialog shows empty fields if it is displayed again. The account
        // lookup and the date field are not cleared.
        composer.dispose();
        composer.chequeNoField.setText("");
        composer.supplierRateField.setText("");
        composer.supplierAmountField.setText("");
        composer.customerRateField.setText("");
        composer.customerAmountField.setText("");
        composer.narrationField.setText("");
    }
}
