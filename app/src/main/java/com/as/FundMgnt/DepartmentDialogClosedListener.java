/*
 * Clears the static DepartmentMasterDialog.instance once the dialog window has closed; the
 * constructor's owner argument is not stored.
 */
package com.as.FundMgnt;

final class DepartmentDialogClosedListener extends java.awt.event.WindowAdapter {
    
    DepartmentDialogClosedListener(DepartmentMasterDialog owner) {
    }
    
	@Override
	public final void windowClosed(java.awt.event.WindowEvent arg0) {
        DepartmentMasterDialog.instance = null;        
    }
    
}
