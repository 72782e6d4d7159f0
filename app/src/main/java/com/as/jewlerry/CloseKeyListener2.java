package com.as.jewlerry;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseKeyListener2 implements ActionListener {
    private AllocationDialog2 dialog;

    CloseKeyListener2(AllocationDialog2 dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
        // Only choice 0 disposes the dialog; clearForm runs whichever choice is made.
        switch (MessageDialogs.showConfirm(dialog, "Do You want to close this Form ", "cancel")) {
            case 0:
                dialog.dispose();
                break;
        }
        dialog.clearForm();
    }
}
