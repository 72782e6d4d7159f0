/*
 * Forwards each mouse click, with its event, to the viewer panel's onMouseClicked; the other mouse
 * events keep the adapter's empty handling.
 */
package com.as.report;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ViewerMouseClickListener extends MouseAdapter {
    private JasperViewerPanel viewer;

    ViewerMouseClickListener(JasperViewerPanel viewer) {
        this.viewer = viewer;
    }

    @Override
	public final void mouseClicked(MouseEvent me) {
        viewer.onMouseClicked(me);
    }
}
