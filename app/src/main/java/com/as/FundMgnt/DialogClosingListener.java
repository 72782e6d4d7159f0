/*
 * When the user closes the dialog window, this listener resets the form fields and disposes the
 * dialog without asking, unlike the Cancel path.
 */
package com.as.FundMgnt;

import java.awt.event.WindowEvent;

final class DialogClosingListener extends java.awt.event.WindowAdapter 
{
    private ExpenseTypeDialog dialog;
    
    DialogClosingListener(ExpenseTypeDialog dialog)
    {
        this.dialog = dialog;
    }
    
    public final void windowClosing(WindowEvent evt)
    {
        dialog.clearForm();
        dialog.dispose();
    }
}
