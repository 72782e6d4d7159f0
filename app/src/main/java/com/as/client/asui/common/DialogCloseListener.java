/*
 * Ties a dialog's life to a panel: once registered as that panel's ancestor listener, it disposes
 * the dialog as soon as the panel is removed from its parent chain.
 */
package com.as.client.asui.common;

import javax.swing.JDialog;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Closes a dialog when the panel it belongs to leaves its window (ClientUtils.attachCloseListener).
 */
final class DialogCloseListener implements AncestorListener {
    private final ClientUtils owner;
    private final JDialog dialog;

    DialogCloseListener(final ClientUtils owner, final JDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void ancestorAdded(final AncestorEvent event) {
    }

    @Override
    public void ancestorRemoved(final AncestorEvent event) {
        // Added and moved events do nothing, so only removal from the ancestry closes the dialog.
        dialog.dispose();
    }

    @Override
    public void ancestorMoved(final AncestorEvent event) {
    }
}
