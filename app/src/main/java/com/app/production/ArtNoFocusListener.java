/*
 * Only focus loss is forwarded, with the captured panel. Focus gained keeps FocusAdapter's empty
 * default, so it runs no IssueSlipPanel code.
 */
package com.app.production;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Hands the field's focus events to IssueSlipPanel (artNoFocusLost). */
final class ArtNoFocusListener extends FocusAdapter {

    private final IssueSlipPanel panel;

    ArtNoFocusListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusLost(FocusEvent event) {
        IssueSlipPanel.artNoFocusLost(panel, event);
    }
}
