package com.renvirio.clinic;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** The service dialog's Add button focus: hands the event to ProvideServiceDialog. */
final class ProvideServiceAddFocusListener extends FocusAdapter {

    private final ProvideServiceDialog dialog;

    ProvideServiceAddFocusListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void focusGained(FocusEvent e) {
        ProvideServiceDialog.btnAddFocusGained(dialog, e);
    }
}
