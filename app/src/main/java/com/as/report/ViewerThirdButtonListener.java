/*
 * Forwards each action event from its control to the viewer panel's onButton3; the event itself is
 * not passed on.
 */
package com.as.report;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewerThirdButtonListener implements ActionListener {
    private JasperViewerPanel viewer;

    ViewerThirdButtonListener(JasperViewerPanel viewer) {
        this.viewer = viewer;
    }

    @Override
	public final void actionPerformed(ActionEvent ae) {
        viewer.onButton3();
    }
}
