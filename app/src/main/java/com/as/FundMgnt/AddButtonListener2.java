/*
 * Forwards each click of the dialog's Add button to ExpenseTypeDialog.save, which validates the
 * form and sends the message.
 */
package com.as.FundMgnt;

import java.awt.event.ActionEvent;

final class AddButtonListener2 implements java.awt.event.ActionListener
{
    private ExpenseTypeDialog dialog;
    
    AddButtonListener2(ExpenseTypeDialog dialog)
    {
        this.dialog = dialog;
    }
    
    public final void actionPerformed( ActionEvent evt )
    {
        dialog.save();
    }
}
