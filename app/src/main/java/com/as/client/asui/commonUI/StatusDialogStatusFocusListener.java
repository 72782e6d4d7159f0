package com.as.client.asui.commonUI;

import java.awt.event.FocusEvent;
import java.awt.event.FocusAdapter;

/** Focus on the status field: the dialog does nothing itself, its owner reads the field through getStatusField. */
final class StatusDialogStatusFocusListener extends FocusAdapter {

    private final StatusDialog dialog;

    StatusDialogStatusFocusListener(StatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void focusGained(FocusEvent event) {
    }
}
