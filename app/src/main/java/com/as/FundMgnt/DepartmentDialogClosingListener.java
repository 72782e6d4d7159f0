/*
 * When the user asks to close the DepartmentMasterDialog window, calls that dialog's close method,
 * taking nothing from the event.
 */
package com.as.FundMgnt;

final class DepartmentDialogClosingListener extends java.awt.event.WindowAdapter {
    private DepartmentMasterDialog dialog;
    DepartmentDialogClosingListener(DepartmentMasterDialog dialog) {
        this.dialog=dialog;
    }
    @Override
    public final void windowClosing(java.awt.event.WindowEvent arg0) {
        dialog.close();
    }
}
