package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LeaveSanctionAddListener implements ActionListener {

    private LeaveSanctionDialog dialog;

    LeaveSanctionAddListener(LeaveSanctionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Add sanctions the leaves the form holds, as Submit does.
        LeaveSanctionDialog.onSanction(dialog, e);
    }

}
