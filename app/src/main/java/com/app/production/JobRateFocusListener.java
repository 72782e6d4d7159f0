/*
 * Only focus loss reaches the static IssueSlipPanel handler, together with the stored panel. Focus
 * gain keeps FocusAdapter's empty default and triggers nothing.
 */
package com.app.production;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Hands the field's focus events to IssueSlipPanel (jobRateFocusLost). */
final class JobRateFocusListener extends FocusAdapter {

    private final IssueSlipPanel panel;

    JobRateFocusListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusLost(FocusEvent event) {
        IssueSlipPanel.jobRateFocusLost(panel, event);
    }
}
