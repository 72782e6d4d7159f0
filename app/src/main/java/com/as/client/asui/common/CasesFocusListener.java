package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * "No. of Cases" field of SalesEntryPanel2: selects its text when it gains focus (as the service invoice's
 * cases field does). The value is read when the invoice is submitted.
 */
final class CasesFocusListener extends FocusAdapter {

    private final SalesEntryPanel2 panel;

    CasesFocusListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel2.boyFieldFocusGained(panel, event);
    }
}
