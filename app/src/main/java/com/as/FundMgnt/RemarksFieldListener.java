/*
 * Action listener on the remarks field whose handler is empty, so pressing Enter there does not
 * trigger a save.
 */
package com.as.FundMgnt;

import java.awt.event.ActionEvent;

final class RemarksFieldListener implements java.awt.event.ActionListener
{
    private ExpenseTypeDialog dialog;
    
    RemarksFieldListener(ExpenseTypeDialog dialog)
    {
        this.dialog = dialog;
    }
    
    public final void actionPerformed( ActionEvent evt )
    {
    }
}
