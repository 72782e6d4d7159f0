/*
 * Forwards each mouse drag, with its event, to the viewer panel's onMouseDragged; plain mouse
 * moves keep the adapter's empty handling.
 */
package com.as.report;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class ViewerDragListener extends MouseMotionAdapter {
    private JasperViewerPanel viewer;

    ViewerDragListener(JasperViewerPanel viewer) {
        this.viewer = viewer;
    }

    @Override
	public final void mouseDragged(MouseEvent me) {
        viewer.onMouseDragged(me);
    }
}
