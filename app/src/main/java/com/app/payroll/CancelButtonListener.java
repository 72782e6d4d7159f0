/*
 * Forwards each action event to cancelButtonActionPerformed on the InOutTimeDialog given at
 * construction, so the punch form's own cancel method handles the button.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener implements ActionListener {

    private InOutTimeDialog dialog;

    CancelButtonListener(InOutTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Cancel closes the punch in/out form.
        dialog.cancelButtonActionPerformed(e);
    }

}
