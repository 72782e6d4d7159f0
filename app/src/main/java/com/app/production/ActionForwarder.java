/*
 * Forwards each AWT action event to a static handler on IssueSlipPanel, together with the panel
 * given at construction.
 */
package com.app.production;

import com.as.production.*;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder implements ActionListener {
    private IssueSlipPanel owner;

    ActionForwarder(IssueSlipPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The handler is static, so the stored panel must be passed explicitly.
        IssueSlipPanel.printRatePerUnitActionPerformed(this.owner, event);
    }
}
