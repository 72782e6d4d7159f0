/*
 * On each action event, asks the DepartmentMasterDialog given at construction to run confirmClose;
 * the event itself is never inspected.
 */
package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DepartmentCancelListener implements ActionListener {
    private DepartmentMasterDialog dialog;
    
    DepartmentCancelListener(DepartmentMasterDialog dialog)
    {
        this.dialog=dialog;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        dialog.confirmClose();
    }   
}
