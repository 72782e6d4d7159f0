package com.as.crm;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Time field of the assign dialog: highlighted while focused, its text normalised on leaving.
 */
final class TimeFocusListener implements FocusListener {

    private final AssignWorkDialog dialog;

    TimeFocusListener(AssignWorkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void focusGained(FocusEvent e) {
        AssignWorkDialog.timeFieldFocusGained(dialog, e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        AssignWorkDialog.timeFieldFocusLost(dialog, e);
    }
}
