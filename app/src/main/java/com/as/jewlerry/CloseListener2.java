/*
 * Asks the user to confirm before closing the AllocationDialog it was built with, and calls only
 * dispose on it, so no form data is cleared.
 */
package com.as.jewlerry;

import com.as.client.asui.common.MessageDialogs;

final class CloseListener2 implements java.awt.event.ActionListener {

    private AllocationDialog adapter;

    CloseListener2(AllocationDialog adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        AllocationDialog at = this.adapter;
        // The dialog itself is the confirm's parent.
        int ans = MessageDialogs.showConfirm(at, "Do you want to close this form?", "Cancel");
        // Only answer 0 closes the dialog; any other answer leaves it open.
        if (ans == 0) {
            at.dispose();
        }
    }
}
