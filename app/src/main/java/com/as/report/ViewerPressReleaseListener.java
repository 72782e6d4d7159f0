/*
 * Sends mouse presses, with their event, to the viewer panel's onMousePressed, and releases to
 * onMouseReleased without one; clicks, entry and exit are ignored.
 */
package com.as.report;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ViewerPressReleaseListener extends MouseAdapter {

    private JasperViewerPanel viewer;

    ViewerPressReleaseListener(JasperViewerPanel viewer) {
        this.viewer = viewer;
    }

    @Override
	public final void mousePressed(MouseEvent me) {
        viewer.onMousePressed(me);
    }

    @Override
	public final void mouseReleased(MouseEvent me) {
        viewer.onMouseReleased();
    }
}
