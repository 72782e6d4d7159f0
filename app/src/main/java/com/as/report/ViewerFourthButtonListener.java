/*
 * Forwards each action event from its control to the viewer panel's onButton4, without passing the
 * event itself along.
 */
package com.as.report;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewerFourthButtonListener implements ActionListener {
    private JasperViewerPanel viewer;

    ViewerFourthButtonListener(JasperViewerPanel viewer) {
        this.viewer = viewer;
    }

    @Override
	public final void actionPerformed(ActionEvent ae) {
        viewer.onButton4();
    }
}
