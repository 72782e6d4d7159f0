/*
 * Forwards each action event to the DepartmentMasterDialog given at construction by calling its
 * save method; the event itself is not inspected.
 */
package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DepartmentSubmitListener implements ActionListener {
    private DepartmentMasterDialog dialog;
    
    DepartmentSubmitListener(DepartmentMasterDialog dialog) 
    {
        this.dialog=dialog;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) 
    {
        dialog.save();
    }   
}
