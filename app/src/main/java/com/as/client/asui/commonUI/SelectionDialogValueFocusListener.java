/*
 * Registered as a focus listener on SelectionDialog's value field; focusGained is empty and no
 * other method is overridden, so focus changes do nothing.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusEvent;
import java.awt.event.FocusAdapter;

/**
 * Listener of SelectionDialog; the event needs no handling.
 */
final class SelectionDialogValueFocusListener extends FocusAdapter {

    private final SelectionDialog owner;

    SelectionDialogValueFocusListener(SelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent event) {
    }
}
