/*
 * Forwards each click of the dialog's Cancel button to ExpenseTypeDialog.confirmClose, which asks
 * before clearing and disposing the dialog.
 */
package com.as.FundMgnt;

import java.awt.event.ActionEvent;

final class CancelButtonListener2 implements java.awt.event.ActionListener 
{
    private ExpenseTypeDialog dialog;
    
    CancelButtonListener2(ExpenseTypeDialog dialog)
    {
        this.dialog = dialog;
    }
    
    public final void actionPerformed( ActionEvent evt )
    {
        dialog.confirmClose();
    }
}
