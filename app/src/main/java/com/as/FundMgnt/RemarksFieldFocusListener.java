/*
 * Focus listener for the dialog's remarks field; both handlers are empty, so gaining or losing
 * focus there changes nothing.
 */
package com.as.FundMgnt;

final class RemarksFieldFocusListener extends java.awt.event.FocusAdapter 
{
    private ExpenseTypeDialog dialog;
    
    RemarksFieldFocusListener(ExpenseTypeDialog dialog)
    {
        this.dialog = dialog;
    }
    
    public final void focusGained(java.awt.event.FocusEvent evt)
    {}
    
    public final void focusLost(java.awt.event.FocusEvent evt)
    {}
}
