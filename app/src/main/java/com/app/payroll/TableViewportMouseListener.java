package com.app.payroll;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableViewportMouseListener extends MouseAdapter {

    private AttendanceDialog dialog;

    TableViewportMouseListener(AttendanceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        // A click below the rows goes to the dialog's table click handling.
        dialog.tableMouseClickedAction(e);
    }

}
