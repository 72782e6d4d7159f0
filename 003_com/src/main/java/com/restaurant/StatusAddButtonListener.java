package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatusAddButtonListener implements ActionListener {
    private RightClickOptionsDialog dialog;

    StatusAddButtonListener(RightClickOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Runs regardless of the selected table or its booking.
        this.dialog.app.getClientManager().dispatch(Long.valueOf(0L), 70, Integer.valueOf(5001));
    }
}
