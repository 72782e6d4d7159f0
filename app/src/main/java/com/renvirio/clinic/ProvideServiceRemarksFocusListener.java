package com.renvirio.clinic;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** The service dialog's remarks field focus: hands the event to ProvideServiceDialog. */
final class ProvideServiceRemarksFocusListener extends FocusAdapter {

    private final ProvideServiceDialog dialog;

    ProvideServiceRemarksFocusListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void focusGained(FocusEvent e) {
        ProvideServiceDialog.remarksFocusGained(dialog, e);
    }
}
