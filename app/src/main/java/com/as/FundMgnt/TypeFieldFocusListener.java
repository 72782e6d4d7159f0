/*
 * Focus listener on the expense type field; both handlers are empty, so gaining or losing focus
 * there changes nothing.
 */
package com.as.FundMgnt;

final class TypeFieldFocusListener extends java.awt.event.FocusAdapter 
{
    private ExpenseTypeDialog dialog;
    
    TypeFieldFocusListener(ExpenseTypeDialog dialog)
    {
        this.dialog = dialog;
    }
    
    public final void focusGained(java.awt.event.FocusEvent evt)
    {}
    
    public final void focusLost(java.awt.event.FocusEvent evt)
    {}
}
