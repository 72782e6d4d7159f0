/*
 * Acts on the academic year dialog directly instead of calling a dialog method, so it relies on
 * the dialog's package-visible academicYearField.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+W of the academic year dialog: the Cancel path (confirm, release "Dialog", close). */
final class CancelKeyListener implements ActionListener {

    private final AcademicYearDialog dialog;

    CancelKeyListener(AcademicYearDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int result = MessageDialogs.confirm((Component) dialog, (Object) "Do you want to close this form", "Cancel");
        // Only answer 0 goes on: the field is cleared and the cache entry removed before dispose,
        // and any other answer changes nothing.
        if (result == 0) {
            dialog.academicYearField.setText("");
            ClientDataCache.getInstance().removeDialog("Dialog");
            dialog.dispose();
        }
    }
}
