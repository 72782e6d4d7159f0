/*
 * Focus listener tied to a DepartmentMasterDialog; its focusLost override is empty, so losing
 * focus triggers no action.
 */
package com.as.FundMgnt;

final class DepartmentFocusListener extends java.awt.event.FocusAdapter {
    private DepartmentMasterDialog dialog;
    DepartmentFocusListener(DepartmentMasterDialog dialog) 
    {
        this.dialog = dialog;
    }
    @Override
    public final void focusLost(java.awt.event.FocusEvent arg0) 
    {
       
    }
}
