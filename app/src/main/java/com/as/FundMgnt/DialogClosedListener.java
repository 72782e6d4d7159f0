/*
 * Once the dialog has closed, clears the shared instance so the next getInstance call builds a new
 * dialog.
 */
package com.as.FundMgnt;

import java.awt.event.WindowEvent;

final class DialogClosedListener extends java.awt.event.WindowAdapter
{
    DialogClosedListener(ExpenseTypeDialog dialog){}
   
    public final void windowClosed(WindowEvent e)
    {
       ExpenseTypeDialog.instance = null;
    }
}
