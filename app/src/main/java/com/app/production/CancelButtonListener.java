/*
 * Serves two kinds of panel: each constructor sets one panel field and nulls the other, and
 * actionPerformed picks the handler by which field is set.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands Cancel to BatchRegisterPanel.cancelButtonActionPerformed or JobItemRelationPanel.closeFormAction. */
final class CancelButtonListener implements ActionListener {

    private final BatchRegisterPanel panel;
    private final JobItemRelationPanel relationPanel;

    CancelButtonListener(BatchRegisterPanel panel) {
        this.panel = panel;
        this.relationPanel = null;
    }

    CancelButtonListener(JobItemRelationPanel panel) {
        this.panel = null;
        this.relationPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The relation panel is tested first; when it is null, the event goes to
        // BatchRegisterPanel with whatever panel was stored.
        if (relationPanel != null) {
            JobItemRelationPanel.closeFormAction(relationPanel, event);
        } else {
            BatchRegisterPanel.cancelButtonActionPerformed(panel, event);
        }
    }
}
