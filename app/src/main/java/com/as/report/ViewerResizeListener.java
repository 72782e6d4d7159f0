/*
 * Calls the viewer panel's onResize each time the watched component changes size; moves, shows and
 * hides are ignored.
 */
package com.as.report;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ViewerResizeListener extends ComponentAdapter {

    private JasperViewerPanel viewer;

    ViewerResizeListener(JasperViewerPanel viewer) {
        this.viewer = viewer;
    }

    @Override
	public final void componentResized(ComponentEvent ce) {
        viewer.onResize();
    }
}
